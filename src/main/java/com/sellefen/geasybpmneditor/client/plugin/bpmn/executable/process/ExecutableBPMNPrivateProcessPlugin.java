package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.process;

import com.sellefen.geasybpmneditor.client.component.bpmn.PrivateExecutableProcessPanelComponent;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectPlugin;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.webeditor.api.domain.project.*;

/**
 * Plugin for executable private processes (project type "BPMNExecProcess"), which opens instances
 * in a PrivateExecutableProcessPanelComponent.
 */
public class ExecutableBPMNPrivateProcessPlugin extends ExecutableBPMNProjectPlugin {

	public ExecutableBPMNPrivateProcessPlugin() {
		// Each plugin gets its own new project type, whose id is "BPMNExecProcess".
		super(new ExecutableBPMNPrivateProcessProjectType());
	}

	@Override
	public IContentPanelComponent getContentPanelComponent(IProjectInstance projectInstance) {
		// Each call builds a new panel loaded with the given instance.
		PrivateExecutableProcessPanelComponent c = new PrivateExecutableProcessPanelComponent();
		// The instance is loaded before the panel is returned, so callers get it already holding
		// projectInstance.
		c.loadProjectInstance(projectInstance);
		return c;
	}

	@Override
	public String getProjectInstanceLoaderType(IProjectType projectType) {
		// Must name the same class as the loader qname set in
		// ExecutableBPMNPrivateProcessProjectType.
		return "com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.process.ExecutableBPMNWorkflowProjectInstanceLoader";
	}
}
