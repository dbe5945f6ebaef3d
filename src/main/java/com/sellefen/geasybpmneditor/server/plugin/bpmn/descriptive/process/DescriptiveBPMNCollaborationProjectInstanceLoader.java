package com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.DescriptiveBPMNProjectType;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.collaboration.DescriptiveBPMNCollaborationProjectType;

/**
 * Loads descriptive BPMN collaboration project instances, one per file in the order given.
 */
public class DescriptiveBPMNCollaborationProjectInstanceLoader extends DescriptiveBPMNWorkflowProjectInstanceLoader {

	/**
	 * Only the project type differs; reading is inherited from the workflow loader.
	 */
	@Override
	protected DescriptiveBPMNProjectType createProjectType() {
		return new DescriptiveBPMNCollaborationProjectType();
	}
}
