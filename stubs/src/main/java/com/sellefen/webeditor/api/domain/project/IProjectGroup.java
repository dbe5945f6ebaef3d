// Stand-in for the web editor's project domain: a group of projects.
package com.sellefen.webeditor.api.domain.project;

import java.io.Serializable;

public interface IProjectGroup extends Serializable {
}
