package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.process;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectType;

/**
 * Project type "BPMNExecProcess", whose instances are loaded server side by the class named below.
 */
public class ExecutableBPMNPrivateProcessProjectType extends ExecutableBPMNProjectType {

	public ExecutableBPMNPrivateProcessProjectType() {
		super("BPMNExecProcess",
				"BPMN 2.0 Executable Workflow",
				"An executable private process or workflow");

		// Same loader class name that ExecutableBPMNPrivateProcessPlugin returns; the two
		// literals must change together.
		setLoaderQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.process.ExecutableBPMNWorkflowProjectInstanceLoader");
	}

}
