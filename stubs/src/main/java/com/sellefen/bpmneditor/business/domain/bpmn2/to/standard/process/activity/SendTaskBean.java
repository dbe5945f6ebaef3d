// Stand-in for the maker's BPMN 2.0 model: a send task.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

public class SendTaskBean extends TaskBean {

	protected SendTaskBean() {
	}

	public SendTaskBean(String id, String name) {
		super(id, name);
	}
}
