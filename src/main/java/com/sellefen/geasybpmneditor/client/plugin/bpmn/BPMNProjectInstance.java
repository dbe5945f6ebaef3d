/*
 * Holds the editor-side state of one BPMN project: a definitions bean, a display name, a backing
 * project file and a diagram. The type-taking constructor creates fresh definitions with a unique
 * id. The no-argument constructor leaves every field null, so definitions and type must be set
 * before use. getId delegates to the diagram, so setBpmndiagram has to run before any call to
 * getId.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.IdGenerator;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectGroup;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.Date;
import java.util.HashSet;

public abstract class BPMNProjectInstance implements IProjectInstance {
	
	private IDefinitionsBean definitions;

	private String name;
	
	private IProjectFile projectFile;
	
	private IBPMNDiagram bpmndiagram;
	
	protected IProjectType type;
	

	protected BPMNProjectInstance() {
	}

	public BPMNProjectInstance(IProjectType type) {
		this.type = type;
		// Each instance built with a type gets its own definitions bean under a newly generated
		// id; setDefinitions can later replace it.
		definitions = new DefinitionsBean(IdGenerator.createUniqueId());
	}

	/**
	 * With no diagram set yet, this throws a NullPointerException instead of returning null.
	 */
	public String getId() {
		// the project id is the id of its diagram
		return bpmndiagram.getId();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IProjectType getProjectType() {
		return type;
	}

	public void setDefinitions(IDefinitionsBean definitions) {
		this.definitions = definitions;
	}

	public IDefinitionsBean getDefinitions() {
		return definitions;
	}

	@Override
	public IProjectInstanceMetaData getExportData() {
		return null;
	}

	public IProjectInstanceMetaData getImportData() {
		return null;
	}

	public String getAuthor() {
		return null;
	}

	public Date getCreationDate() {
		return null;
	}

	/**
	 * getFile and getProjectFile read the same field, so setFile and setProjectFile are
	 * interchangeable.
	 */
	public IProjectFile getFile() {
		return projectFile;
	}
	
	public void setFile(IProjectFile pf){
		this.projectFile =pf;
	}

	public HashSet<IProjectGroup> getProjectGroups() {
		return null;
	}

	/**
	 * Replaces the type given at construction; getProjectType returns whichever was set last.
	 */
	public void setType(IProjectType type) {
		this.type = type;
	}

	/**
	 * @return the bpmndiagram
	 */
	public IBPMNDiagram getBpmndiagram() {
		return bpmndiagram;
	}

	/**
	 * @param bpmndiagram
	 *            the bpmndiagram to set
	 */
	public void setBpmndiagram(IBPMNDiagram bpmndiagram) {
		this.bpmndiagram = bpmndiagram;
	}

	/**
	 * @return the projectFile
	 */
	public IProjectFile getProjectFile() {
		return projectFile;
	}

	/**
	 * @param projectFile the projectFile to set
	 */
	public void setProjectFile(IProjectFile projectFile) {
		this.projectFile = projectFile;
	}

}
