// Stand-in for the maker's BPMN 2.0 model: a collaboration, its pools and message flows.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;

import java.util.*;

public class CollaborationBean extends BaseElementBean {

	private ArrayList<ParticipantBean> participants = new ArrayList<ParticipantBean>();
	private ArrayList<MessageFlowBean> messageFlows = new ArrayList<MessageFlowBean>();

	protected CollaborationBean() {
	}

	public CollaborationBean(String id, String name) {
		super(id, name);
	}

	public List<ParticipantBean> getParticipants() {
		return participants;
	}

	public List<MessageFlowBean> getMessageFlows() {
		return messageFlows;
	}
}
