// Stand-in for the web editor's project domain: an open project, sent between page and server.
package com.sellefen.webeditor.api.domain.project;

import java.io.Serializable;

public interface IProjectInstance extends Serializable {

	String getId();

	String getName();

	IProjectType getProjectType();

	IProjectInstanceMetaData getExportData();
}
