/*
 * Defines the private-process project type by giving its id, display name and description to the
 * descriptive BPMN base type and setting its server loader class name.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.process;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.DescriptiveBPMNProjectType;

public class DescriptiveBPMNPrivateProcessProjectType extends DescriptiveBPMNProjectType {

	public DescriptiveBPMNPrivateProcessProjectType() {
		super("BPMNDescProcess",
				"BPMN 2.0 Descriptive Workflow",
				"A private process or workflow");
		
		setLoaderQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process.DescriptiveBPMNWorkflowProjectInstanceLoader");
	}

}
