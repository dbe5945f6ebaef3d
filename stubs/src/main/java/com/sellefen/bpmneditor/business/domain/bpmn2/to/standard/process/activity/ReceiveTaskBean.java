// Stand-in for the maker's BPMN 2.0 model: a receive task.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

public class ReceiveTaskBean extends TaskBean {

	protected ReceiveTaskBean() {
	}

	public ReceiveTaskBean(String id, String name) {
		super(id, name);
	}
}
