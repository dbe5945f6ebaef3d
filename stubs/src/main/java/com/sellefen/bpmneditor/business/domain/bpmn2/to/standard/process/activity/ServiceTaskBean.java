// Stand-in for the maker's BPMN 2.0 model: a service task.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

public class ServiceTaskBean extends TaskBean {

	protected ServiceTaskBean() {
	}

	public ServiceTaskBean(String id, String name) {
		super(id, name);
	}
}
