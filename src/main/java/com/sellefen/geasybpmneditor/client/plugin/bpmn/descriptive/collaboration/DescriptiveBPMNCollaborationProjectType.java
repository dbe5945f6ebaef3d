/*
 * Collaboration project type that passes three fixed strings to the descriptive base type and sets
 * the server loader class name.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.collaboration;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.DescriptiveBPMNProjectType;

/**
 * Project type for descriptive BPMN 2.0 collaborations.
 */
public class DescriptiveBPMNCollaborationProjectType extends DescriptiveBPMNProjectType {

	public DescriptiveBPMNCollaborationProjectType() {
		super("BPMNDescCollaboration", "BPMN 2.0 Descriptive Collaboration", "A collaboration");
		// Must match the name returned by
		// DescriptiveBPMNCollaborationPlugin.getProjectInstanceLoaderType.
		setLoaderQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process.DescriptiveBPMNCollaborationProjectInstanceLoader");
	}
}
