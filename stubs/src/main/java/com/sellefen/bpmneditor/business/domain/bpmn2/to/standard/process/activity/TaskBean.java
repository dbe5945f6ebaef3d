// Stand-in for the maker's BPMN 2.0 model: a plain task.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity.ITaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;

public class TaskBean extends BaseElementBean implements ITaskBean {

	protected TaskBean() {
	}

	public TaskBean(String id, String name) {
		super(id, name);
	}
}
