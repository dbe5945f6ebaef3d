// Stand-in for the maker's BPMN 2.0 model: a pool, naming the process it holds.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;

public class ParticipantBean extends BaseElementBean {

	private String processRef;

	protected ParticipantBean() {
	}

	public ParticipantBean(String id, String name, String processRef) {
		super(id, name);
		this.processRef = processRef;
	}

	public String getProcessRef() {
		return processRef;
	}
}
