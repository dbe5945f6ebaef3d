/*
 * Plugin for descriptive BPMN collaborations. It fixes the collaboration project type, builds a
 * panel component for each project instance it opens, and names the server-side loader class for
 * those instances.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.collaboration;

import com.sellefen.geasybpmneditor.client.component.bpmn.PrivateNonExecutableProcessPanelComponent;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.DescriptiveBPMNProjectPlugin;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public class DescriptiveBPMNCollaborationPlugin extends DescriptiveBPMNProjectPlugin {

	public DescriptiveBPMNCollaborationPlugin() {
		super(new DescriptiveBPMNCollaborationProjectType());
	}

	/**
	 * Creates a new component on every call and loads the given instance into it, so no panel
	 * state is shared between projects.
	 */
	public IContentPanelComponent getContentPanelComponent(IProjectInstance projectInstance) {
		PrivateNonExecutableProcessPanelComponent c = new PrivateNonExecutableProcessPanelComponent();
		c.loadProjectInstance(projectInstance);
		return c;
	}
	
	/**
	 * Returns the same loader class name whatever type is passed, matching the loader name set in
	 * DescriptiveBPMNCollaborationProjectType.
	 */
	public String getProjectInstanceLoaderType(IProjectType projectType){
		return "com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process.DescriptiveBPMNCollaborationProjectInstanceLoader";
	}

}
