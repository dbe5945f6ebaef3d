// Stand-in for the maker's BPMN 2.0 model: the id and name that every element has.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import java.io.Serializable;

public abstract class BaseElementBean implements Serializable {

	private String id;
	private String name;

	protected BaseElementBean() {
	}

	public BaseElementBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
