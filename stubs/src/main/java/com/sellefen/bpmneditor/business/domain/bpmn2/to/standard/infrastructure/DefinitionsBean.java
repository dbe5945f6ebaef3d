// Stand-in for the maker's BPMN 2.0 model: the definitions, root of a BPMN 2.0 document.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;

import java.util.*;

public class DefinitionsBean extends BaseElementBean implements IDefinitionsBean {

	private ArrayList<ProcessBean> processes = new ArrayList<ProcessBean>();
	private CollaborationBean collaboration;

	protected DefinitionsBean() {
	}

	public DefinitionsBean(String id) {
		super(id, null);
	}

	public List<ProcessBean> getProcesses() {
		return processes;
	}

	public CollaborationBean getCollaboration() {
		return collaboration;
	}

	public void setCollaboration(CollaborationBean collaboration) {
		this.collaboration = collaboration;
	}

	public BaseElementBean getElement(String id) {
		List<BaseElementBean> all = new ArrayList<BaseElementBean>();
		if (collaboration != null) {
			all.addAll(collaboration.getParticipants());
			all.addAll(collaboration.getMessageFlows());
		}
		for (ProcessBean p : processes) {
			all.addAll(p.getFlowNodes());
			all.addAll(p.getSequenceFlows());
		}
		for (BaseElementBean e : all) {
			if (e.getId().equals(id)) {
				return e;
			}
		}
		return null;
	}
}
