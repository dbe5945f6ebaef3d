/*
 * Plugs the private-process project type into the descriptive BPMN plugin base, supplying a
 * content panel loaded with a given project instance and the class name of the server-side loader.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.process;

import com.sellefen.geasybpmneditor.client.component.bpmn.PrivateNonExecutableProcessPanelComponent;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.DescriptiveBPMNProjectPlugin;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public class DescriptiveBPMNPrivateProcessPlugin extends DescriptiveBPMNProjectPlugin {

	public DescriptiveBPMNPrivateProcessPlugin() {
		super(new DescriptiveBPMNPrivateProcessProjectType());
	}

	@Override
	public IContentPanelComponent getContentPanelComponent(IProjectInstance projectInstance) {
		// A new panel is built on every call and loaded with the instance before it is returned.
		PrivateNonExecutableProcessPanelComponent c = new PrivateNonExecutableProcessPanelComponent();
		c.loadProjectInstance(projectInstance);
		return c;
	}

	@Override
	public String getProjectInstanceLoaderType(IProjectType projectType) {
		// The projectType argument is ignored. The string matches the loader name set in
		// DescriptiveBPMNPrivateProcessProjectType, so the two must change together.
		return "com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process.DescriptiveBPMNWorkflowProjectInstanceLoader";
	}
}
