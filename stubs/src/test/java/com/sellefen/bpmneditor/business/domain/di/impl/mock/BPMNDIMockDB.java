// Stand-in for the maker's mock data: BPMN definitions and diagrams, new on every call.
package com.sellefen.bpmneditor.business.domain.di.impl.mock;

import static com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean.*;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.*;
import com.sellefen.bpmneditor.business.domain.di.impl.*;

public class BPMNDIMockDB {

	public static DefinitionsBean getPrivateProcessDefsDI1() {
		return process(new DefinitionsBean("defsP1"), "Review", ev("p0", START), new TaskBean("p1", "Check"), ev("p2", END));
	}

	public static DefinitionsBean getDefsDI1() {
		DefinitionsBean d = process(pools("defs1"), "Buyer", ev("b0", START),
				new SendTaskBean("b1", "Order"), new ServiceTaskBean("b2", "Log"), new ReceiveTaskBean("b3", "Bill"), ev("b4", END));
		return process(d, "Seller", ev("s0", START),
				new ReceiveTaskBean("s1", "Order"), new ServiceTaskBean("s2", "Log"), new SendTaskBean("s3", "Bill"), ev("s4", END));
	}

	public static DefinitionsBean getDefsDI2() {
		DefinitionsBean d = process(pools("defs2"), "Client", ev("c0", START),
				new SendTaskBean("c1", "Ask"), new EventBean("c2", "Quoted", CATCH, true), ev("c3", END));
		d.getCollaboration().getMessageFlows().add(new MessageFlowBean("m1", "Request", "c1", "u0"));
		return process(d, "Supplier", new EventBean("u0", "Asked", START, true), new TaskBean("u1", "Price"), new SendTaskBean("u2", "Quote"), ev("u3", END));
	}

	public static BPMNDiagram getPrivateProcessDI1() {
		return layout("diP1", getPrivateProcessDefsDI1());
	}

	public static BPMNDiagram getDI1() {
		return layout("di1", getDefsDI1());
	}

	public static BPMNDiagram getDI2() {
		return layout("di2", getDefsDI2());
	}

	private static EventBean ev(String id, String kind) {
		return new EventBean(id, id, kind, false);
	}

	private static DefinitionsBean pools(String id) {
		DefinitionsBean d = new DefinitionsBean(id);
		d.setCollaboration(new CollaborationBean(id + "Collab", null));
		return d;
	}

	private static DefinitionsBean process(DefinitionsBean d, String name, BaseElementBean... nodes) {
		ProcessBean p = new ProcessBean(name + "Process", name);
		d.getProcesses().add(p);
		for (int i = 0; i < nodes.length; i++) {
			p.getFlowNodes().add(nodes[i]);
			if (i > 0) {
				p.getSequenceFlows().add(new SequenceFlowBean("f" + nodes[i].getId(), null, nodes[i - 1].getId(), nodes[i].getId()));
			}
		}
		if (d.getCollaboration() != null) {
			d.getCollaboration().getParticipants().add(new ParticipantBean(name, name, p.getId()));
		}
		return d;
	}

	private static BPMNDiagram layout(String id, DefinitionsBean d) {
		BPMNDiagram di = new BPMNDiagram(id);
		int y = 10;
		for (ProcessBean p : d.getProcesses()) {
			int x = 50;
			for (BaseElementBean e : p.getFlowNodes()) {
				di.getShapes().add(new BPMNShape(e.getId() + "Di", e.getId(), x, y + 45, 90, 60));
				x += 130;
			}
			if (d.getCollaboration() != null) {
				di.getShapes().add(new BPMNShape(p.getName() + "Di", p.getName(), 10, y, x, 150));
			}
			y += 170;
		}
		return di;
	}
}
