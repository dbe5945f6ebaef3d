// Stand-in for the web editor's project domain: a project's file.
package com.sellefen.webeditor.api.domain.project;

import java.io.Serializable;

public interface IProjectFile extends Serializable {
}
