// Stand-in for the web editor's project domain: a kind of project.
package com.sellefen.webeditor.impl.domain.project;

import com.sellefen.webeditor.api.domain.project.*;

import java.util.List;

public class ProjectType implements IProjectType {

	private String id;
	private String name;
	private String description;
	private IProjectInstanceFormat format;
	private String loaderQname;
	private String writerQname;
	private List<IProjectInstanceFormat> exportFormats;
	private List<IProjectInstanceFormat> importFormats;

	protected ProjectType() {
	}

	public ProjectType(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public IProjectInstanceFormat getFormat() {
		return format;
	}

	public void setFormat(IProjectInstanceFormat format) {
		this.format = format;
	}

	public String getLoaderQname() {
		return loaderQname;
	}

	public void setLoaderQname(String loaderQname) {
		this.loaderQname = loaderQname;
	}

	public String getWriterQname() {
		return writerQname;
	}

	public void setWriterQname(String writerQname) {
		this.writerQname = writerQname;
	}

	public List<IProjectInstanceFormat> getExportFormats() {
		return exportFormats;
	}

	public void setExportFormats(List<IProjectInstanceFormat> exportFormats) {
		this.exportFormats = exportFormats;
	}

	public List<IProjectInstanceFormat> getImportFormats() {
		return importFormats;
	}

	public void setImportFormats(List<IProjectInstanceFormat> importFormats) {
		this.importFormats = importFormats;
	}
}
