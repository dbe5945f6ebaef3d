/*
 * Parses one project file into a DefinitionsBean and a BPMNDiagram, kept in fields that
 * getDefinitions and getDiagram return after readFile. readFile chooses between a zip entry, plain
 * BPMN and XPDL; parse checks the root element; readBPMN or readXPDL then builds the beans by
 * walking child elements by local name with path. The writers and the loaders use this class, and
 * the writers reuse its namespace constants.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.executable;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.business.domain.di.impl.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

import java.io.*;
import java.util.*;
import java.util.zip.*;

import javax.xml.parsers.*;

import org.w3c.dom.*;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads BPMN 2.0 definitions and their diagram from a native zip, a .bpmn file or an XPDL 2.1 file.
 */
public class ExecutableBPMNFileReader {

	public static final String BPMN_NS = "http://www.omg.org/spec/BPMN/20100524/MODEL";
	public static final String BPMNDI_NS = "http://www.omg.org/spec/BPMN/20100524/DI";
	public static final String DC_NS = "http://www.omg.org/spec/DD/20100524/DC";
	public static final String XPDL_NS = "http://www.wfmc.org/2008/XPDL2.1";

	private DefinitionsBean definitions;
	private BPMNDiagram diagram;

	/**
	 * Reads a .zip (its .bpmn entry) or a .bpmn file; with format XPDL, other files are read as XPDL.
	 */
	public void readFile(File file, IProjectInstanceFormat format) throws Exception {
		String name = file.getName();
		// A zip is always read as BPMN whatever the format: model.zip with format XPDL still goes
		// to readBPMN, while model.xml with XPDL goes to readXPDL.
		boolean zip = name.toLowerCase().endsWith(".zip"), xpdl = !zip && format == BPMNExportFormat.XPDL;
		try (InputStream in = zip ? new ZipInputStream(new FileInputStream(file)) : new FileInputStream(file)) {
			if (zip) {
				ZipEntry entry = ((ZipInputStream) in).getNextEntry();
				// Skips entries until the first whose name ends in .bpmn, leaving the stream on
				// that entry so parse reads only its content.
				while (entry != null && !entry.getName().endsWith(".bpmn")) {
					entry = ((ZipInputStream) in).getNextEntry();
				}
				if (entry == null) {
					throw new IOException(name + " holds no BPMN 2.0 file");
				}
			}
			Element root = parse(in, name, xpdl);
			if (xpdl) {
				readXPDL(root);
			} else {
				readBPMN(root);
			}
		}
	}

	public DefinitionsBean getDefinitions() {
		return definitions;
	}

	public BPMNDiagram getDiagram() {
		return diagram;
	}

	private static Element parse(InputStream in, String fileName, boolean xpdl) throws Exception {
		Element root = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// DefaultHandler ignores warnings and recoverable errors; fatal ones still throw
			// SAXException, which is caught so that non-XML input ends in the same error as a
			// wrong root.
			builder.setErrorHandler(new DefaultHandler());
			root = builder.parse(in).getDocumentElement();
		} catch (SAXException e) {
			// not XML
		}
		// The root must be definitions in the BPMN namespace, or Package in the XPDL namespace;
		// anything else is rejected with the file name.
		if (root == null || !(xpdl ? XPDL_NS : BPMN_NS).equals(root.getNamespaceURI())
				|| !root.getLocalName().equals(xpdl ? "Package" : "definitions")) {
			throw new IOException(fileName + " is not " + (xpdl ? "an XPDL 2.1" : "a BPMN 2.0") + " file");
		}
		return root;
	}

	private void readBPMN(Element root) {
		definitions = new DefinitionsBean(attr(root, "id"));
		definitions.setName(attr(root, "name"));
		// If there are several collaboration elements, each replaces the previous one and the last
		// is kept.
		for (Element c : path(root, "collaboration")) {
			CollaborationBean collaboration = new CollaborationBean(attr(c, "id"), attr(c, "name"));
			for (Element p : path(c, "participant")) {
				collaboration.getParticipants().add(new ParticipantBean(attr(p, "id"), attr(p, "name"), attr(p, "processRef")));
			}
			for (Element m : path(c, "messageFlow")) {
				collaboration.getMessageFlows().add(new MessageFlowBean(attr(m, "id"), attr(m, "name"), attr(m, "sourceRef"), attr(m, "targetRef")));
			}
			definitions.setCollaboration(collaboration);
		}
		for (Element p : path(root, "process")) {
			ProcessBean process = new ProcessBean(attr(p, "id"), attr(p, "name"));
			// The cast makes the varargs array hold one null name, meaning every child element; a
			// bare null would be passed as the array itself.
			for (Element n : path(p, (String) null)) {
				String kind = n.getLocalName(), id = attr(n, "id"), name = attr(n, "name");
				if (kind.equals("sequenceFlow")) {
					process.getSequenceFlows().add(new SequenceFlowBean(id, name, attr(n, "sourceRef"), attr(n, "targetRef")));
				} else if (kind.endsWith("Event")) {
					process.getFlowNodes().add(new EventBean(id, name, kind, !path(n, "messageEventDefinition").isEmpty()));
				} else if (kind.endsWith("ask")) {
					process.getFlowNodes().add(task(kind, id, name));
				}
			}
			definitions.getProcesses().add(process);
		}
		// A default id such as d1_diagram is used when there is no BPMNDiagram; with several, the
		// last one replaces the others.
		diagram = new BPMNDiagram(definitions.getId() + "_diagram");
		for (Element d : path(root, "BPMNDiagram")) {
			diagram = new BPMNDiagram(attr(d, "id"));
			// Shapes from every plane of the diagram are collected into the one diagram.
			for (Element s : path(d, "BPMNPlane", "BPMNShape")) {
				// A shape without a Bounds child makes get(0) throw.
				Element b = path(s, "Bounds").get(0);
				diagram.getShapes().add(new BPMNShape(attr(s, "id"), attr(s, "bpmnElement"), num(b, "x"), num(b, "y"), num(b, "width"), num(b, "height")));
			}
		}
	}

	/**
	 * Shape ids are made from element ids, and the collaboration's from the package's.
	 */
	private void readXPDL(Element pkg) {
		definitions = new DefinitionsBean(attr(pkg, "Id"));
		definitions.setName(attr(pkg, "Name"));
		List<Element> pages = path(pkg, "Pages", "Page");
		// The diagram is created before any readShape call, since readShape adds to it.
		diagram = new BPMNDiagram(pages.isEmpty() ? definitions.getId() + "_diagram" : attr(pages.get(0), "Id"));
		List<Element> pools = path(pkg, "Pools", "Pool");
		// A collaboration is created only when there is at least one Pool.
		if (!pools.isEmpty()) {
			definitions.setCollaboration(new CollaborationBean(definitions.getId() + "_collaboration", null));
			for (Element p : pools) {
				definitions.getCollaboration().getParticipants().add(new ParticipantBean(attr(p, "Id"), attr(p, "Name"), attr(p, "Process")));
				readShape(p);
			}
			for (Element m : path(pkg, "MessageFlows", "MessageFlow")) {
				definitions.getCollaboration().getMessageFlows().add(new MessageFlowBean(attr(m, "Id"), attr(m, "Name"), attr(m, "Source"), attr(m, "Target")));
			}
		}
		for (Element wp : path(pkg, "WorkflowProcesses", "WorkflowProcess")) {
			ProcessBean process = new ProcessBean(attr(wp, "Id"), attr(wp, "Name"));
			// Each activity becomes a flow node, and its graphics become shapes.
			for (Element a : path(wp, "Activities", "Activity")) {
				process.getFlowNodes().add(activity(a));
				readShape(a);
			}
			for (Element t : path(wp, "Transitions", "Transition")) {
				process.getSequenceFlows().add(new SequenceFlowBean(attr(t, "Id"), attr(t, "Name"), attr(t, "From"), attr(t, "To")));
			}
			definitions.getProcesses().add(process);
		}
	}

	private static BaseElementBean activity(Element a) {
		String id = attr(a, "Id"), name = attr(a, "Name");
		// The null name takes any child of Event, such as the StartEvent, EndEvent or
		// IntermediateEvent the writer emits.
		List<Element> events = path(a, "Event", null);
		if (events.isEmpty()) {
			List<Element> type = path(a, "Implementation", "Task", null);
			// The first child of Task names the type, e.g. TaskSend gives a SendTaskBean; an empty
			// Task, or no Task at all, gives a plain TaskBean.
			return task(type.isEmpty() ? "task" : type.get(0).getLocalName(), id, name);
		}
		Element e = events.get(0);
		String type = e.getLocalName();
		// End events keep their trigger in Result, the other events in Trigger.
		boolean message = "Message".equals(attr(e, type.equals("EndEvent") ? "Result" : "Trigger"));
		if (!type.equals("IntermediateEvent")) {
			// Any non-intermediate event other than StartEvent is taken as END.
			return new EventBean(id, name, type.equals("StartEvent") ? EventBean.START : EventBean.END, message);
		}
		// An intermediate event is CATCH only if it is a message event and some
		// TriggerResultMessage says CATCH; anything else becomes THROW.
		boolean caught = path(e, "TriggerResultMessage").stream().anyMatch(r -> "CATCH".equals(attr(r, "CatchThrow")));
		return new EventBean(id, name, message && caught ? EventBean.CATCH : EventBean.THROW, message);
	}

	/**
	 * A task of a BPMN element name or an XPDL task type.
	 */
	private static TaskBean task(String kind, String id, String name) {
		switch (kind) {
		case "sendTask":
		case "TaskSend":
			return new SendTaskBean(id, name);
		case "receiveTask":
		case "TaskReceive":
			return new ReceiveTaskBean(id, name);
		case "serviceTask":
		case "TaskService":
			return new ServiceTaskBean(id, name);
		// Any other name, e.g. userTask or task, gives a plain TaskBean.
		default:
			return new TaskBean(id, name);
		}
	}

	private void readShape(Element owner) {
		for (Element g : path(owner, "NodeGraphicsInfos", "NodeGraphicsInfo")) {
			// Each NodeGraphicsInfo needs a Coordinates child; without one, get(0) throws.
			Element c = path(g, "Coordinates").get(0);
			String id = attr(owner, "Id");
			// Shape ids are derived: element a1 gives shape a1_shape drawing a1, and several
			// NodeGraphicsInfo elements give several shapes.
			diagram.getShapes().add(new BPMNShape(id + "_shape", id, num(c, "XCoordinate"), num(c, "YCoordinate"), num(g, "Width"), num(g, "Height")));
		}
	}

	/**
	 * The elements reached from parent through child elements of these local names; a null name
	 * takes every child element.
	 */
	private static List<Element> path(Element parent, String... names) {
		// With no names the result is just the parent; each name steps down one level of direct
		// children, matching on local name only, so namespaces are ignored. For example, path(pkg,
		// Pools, Pool) finds the Pool children of the Pools children of pkg.
		List<Element> level = List.of(parent);
		for (String name : names) {
			List<Element> next = new ArrayList<Element>();
			for (Element e : level) {
				for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
						next.add((Element) n);
					}
				}
			}
			level = next;
		}
		return level;
	}

	private static String attr(Element e, String name) {
		// An absent attribute becomes null rather than the value getAttribute gives, so the
		// writers' add leaves it out again.
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static double num(Element e, String name) {
		// A missing attribute counts as 0; text that is not a number makes parseDouble throw
		// NumberFormatException.
		return e.hasAttribute(name) ? Double.parseDouble(e.getAttribute(name)) : 0;
	}
}
