// Stand-in for the maker's BPMN 2.0 model: a start, intermediate or end event.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;

public class EventBean extends BaseElementBean {

	public static final String START = "startEvent";
	public static final String CATCH = "intermediateCatchEvent";
	public static final String THROW = "intermediateThrowEvent";
	public static final String END = "endEvent";

	private String kind;
	private boolean message;

	protected EventBean() {
	}

	public EventBean(String id, String name, String kind, boolean message) {
		super(id, name);
		this.kind = kind;
		this.message = message;
	}

	public String getKind() {
		return kind;
	}

	public boolean isMessage() {
		return message;
	}
}
