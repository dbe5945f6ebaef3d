// Stand-in for the maker's BPMN 2.0 model: a task.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

public interface ITaskBean {

	String getId();

	String getName();
}
