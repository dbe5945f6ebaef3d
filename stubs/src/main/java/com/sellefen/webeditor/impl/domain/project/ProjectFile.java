// Stand-in for the web editor's project file; GWT-RPC needs a serializable IProjectFile.
package com.sellefen.webeditor.impl.domain.project;

import com.sellefen.webeditor.api.domain.project.IProjectFile;

public class ProjectFile implements IProjectFile {

	protected ProjectFile() {
	}
}
