/*
 * Descriptive BPMN project instance whose public constructor only accepts a descriptive project
 * type and passes it to the base class.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;

public class DescriptiveBPMNProjectInstance extends BPMNProjectInstance {
	
	protected DescriptiveBPMNProjectInstance(){
	}

	public DescriptiveBPMNProjectInstance(DescriptiveBPMNProjectType type) {
		super(type);
	}
}
