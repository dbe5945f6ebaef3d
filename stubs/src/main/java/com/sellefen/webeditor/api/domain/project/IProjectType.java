// Stand-in for the web editor's project domain: a kind of project.
package com.sellefen.webeditor.api.domain.project;

import java.io.Serializable;
import java.util.List;

public interface IProjectType extends Serializable {

	String getId();

	String getName();

	String getWriterQname();

	List<IProjectInstanceFormat> getExportFormats();

	List<IProjectInstanceFormat> getImportFormats();
}
