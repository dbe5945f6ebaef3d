// Stand-in for the maker's mapping: the WSDL operations chosen for each task and message event.
package com.sellefen.bpmneditor.mapping.client.ui.assign;

import com.google.gwt.user.client.ui.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity.ITaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.*;

import java.util.*;

public class AssignmentPanel extends Composite {

	private FlexTable table = new FlexTable();
	private List<BaseElementBean> elements = new ArrayList<BaseElementBean>();
	private List<ListBox> choices = new ArrayList<ListBox>();
	private List<OperationTO> operations = new ArrayList<OperationTO>();

	public AssignmentPanel(DefinitionsBean defs, List<WSDLInfo> wsdls) {
		for (WSDLInfo w : wsdls) {
			for (PortTypeTO p : w.getPortTypes()) {
				operations.addAll(p.getOperations());
			}
		}
		new DefinitionsBeanVisitor(defs) {
			public void visitTask(ITaskBean task) {
				addRow((BaseElementBean) task, "task");
			}

			public void visitEvent(EventBean event) {
				if (event.isMessage()) {
					addRow(event, "message event");
				}
			}
		}.visitDefinitionsByPools();
		initWidget(table);
	}

	private void addRow(BaseElementBean element, String kind) {
		ListBox box = new ListBox();
		box.setMultipleSelect(true);
		box.setVisibleItemCount(Math.min(4, Math.max(2, operations.size())));
		for (OperationTO o : operations) {
			box.addItem(o.toString());
		}
		int row = elements.size();
		table.setText(row, 0, element.getName() + " (" + kind + ")");
		table.setWidget(row, 1, box);
		elements.add(element);
		choices.add(box);
	}

	public boolean areAllMapped(Class<?> type) {
		HashMap<String, List<Object>> mapping = getMapping();
		for (BaseElementBean e : elements) {
			for (Class<?> c = e.getClass(); c != null; c = c.getSuperclass()) {
				if (c == type && mapping.get(e.getId()).isEmpty()) {
					return false;
				}
			}
		}
		return true;
	}

	public HashMap<String, List<Object>> getMapping() {
		HashMap<String, List<Object>> mapping = new HashMap<String, List<Object>>();
		for (int i = 0; i < elements.size(); i++) {
			List<Object> chosen = new ArrayList<Object>();
			for (int j = 0; j < operations.size(); j++) {
				if (choices.get(i).isItemSelected(j)) {
					chosen.add(operations.get(j));
				}
			}
			mapping.put(elements.get(i).getId(), chosen);
		}
		return mapping;
	}
}
