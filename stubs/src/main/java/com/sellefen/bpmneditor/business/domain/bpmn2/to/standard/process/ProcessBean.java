// Stand-in for the maker's BPMN 2.0 model: a process, its flow nodes and sequence flows.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;

import java.util.*;

public class ProcessBean extends BaseElementBean {

	private ArrayList<BaseElementBean> flowNodes = new ArrayList<BaseElementBean>();
	private ArrayList<SequenceFlowBean> sequenceFlows = new ArrayList<SequenceFlowBean>();

	protected ProcessBean() {
	}

	public ProcessBean(String id, String name) {
		super(id, name);
	}

	public List<BaseElementBean> getFlowNodes() {
		return flowNodes;
	}

	public List<SequenceFlowBean> getSequenceFlows() {
		return sequenceFlows;
	}
}
