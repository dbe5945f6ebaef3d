// Stand-in for the maker's BPMN 2.0 model: a message flow between nodes of two pools, by id.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.SequenceFlowBean;

public class MessageFlowBean extends SequenceFlowBean {

	protected MessageFlowBean() {
	}

	public MessageFlowBean(String id, String name, String sourceRef, String targetRef) {
		super(id, name, sourceRef, targetRef);
	}
}
