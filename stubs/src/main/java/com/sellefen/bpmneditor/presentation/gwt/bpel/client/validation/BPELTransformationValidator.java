// Stand-in for the maker's BPEL export: checks that definitions can become BPEL processes.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;

import java.util.*;

public class BPELTransformationValidator {

	/**
	 * There must be at least one process, and each process must have one start event and an end
	 * event.
	 */
	public void validate(DefinitionsBean defs) throws BPELTransformationValidationException {
		List<String> errors = new ArrayList<String>();
		if (defs.getProcesses().isEmpty()) {
			errors.add("The diagram holds no process.");
		}
		for (ProcessBean p : defs.getProcesses()) {
			int starts = 0, ends = 0;
			for (BaseElementBean node : p.getFlowNodes()) {
				if (node instanceof EventBean) {
					String kind = ((EventBean) node).getKind();
					starts += kind.equals(EventBean.START) ? 1 : 0;
					ends += kind.equals(EventBean.END) ? 1 : 0;
				}
			}
			String name = p.getName() == null ? p.getId() : p.getName();
			if (starts != 1) {
				errors.add("Process " + name + " must have exactly one start event.");
			}
			if (ends == 0) {
				errors.add("Process " + name + " has no end event.");
			}
		}
		if (!errors.isEmpty()) {
			throw new BPELTransformationValidationException(errors);
		}
	}
}
