// Stand-in for the maker's BPMN 2.0 model: a flow from one flow node to another, by id.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;

public class SequenceFlowBean extends BaseElementBean {

	private String sourceRef;
	private String targetRef;

	protected SequenceFlowBean() {
	}

	public SequenceFlowBean(String id, String name, String sourceRef, String targetRef) {
		super(id, name);
		this.sourceRef = sourceRef;
		this.targetRef = targetRef;
	}

	public String getSourceRef() {
		return sourceRef;
	}

	public String getTargetRef() {
		return targetRef;
	}
}
