// Stand-in for the maker's BPMN 2.0 model: walks the tasks and events of each pool's process.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity.ITaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;

public class DefinitionsBeanVisitor {

	private IDefinitionsBean definitions;

	public DefinitionsBeanVisitor(IDefinitionsBean definitions) {
		this.definitions = definitions;
	}

	public void visitDefinitionsByPools() {
		if (definitions.getCollaboration() == null) {
			for (ProcessBean p : definitions.getProcesses()) {
				visitProcess(p);
			}
			return;
		}
		for (ParticipantBean pool : definitions.getCollaboration().getParticipants()) {
			for (ProcessBean p : definitions.getProcesses()) {
				if (p.getId().equals(pool.getProcessRef())) {
					visitProcess(p);
				}
			}
		}
	}

	public void visitProcess(ProcessBean process) {
		for (BaseElementBean node : process.getFlowNodes()) {
			if (node instanceof ITaskBean) {
				visitTask((ITaskBean) node);
			} else if (node instanceof EventBean) {
				visitEvent((EventBean) node);
			}
		}
	}

	public void visitTask(ITaskBean task) {
	}

	public void visitEvent(EventBean event) {
	}
}
