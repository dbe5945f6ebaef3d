// Stand-in for the web editor's project domain: a file format of projects.
package com.sellefen.webeditor.api.domain.project;

import java.io.Serializable;

public interface IProjectInstanceFormat extends Serializable {
}
