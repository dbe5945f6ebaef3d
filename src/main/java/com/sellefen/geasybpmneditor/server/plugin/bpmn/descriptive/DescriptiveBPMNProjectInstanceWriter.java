/*
 * Exports descriptive BPMN definitions and their diagram as an XPDL 2.1 package: a header, one
 * page, pools and message flows when there is a collaboration, and one WorkflowProcess per process
 * holding its activities and transitions. Each pool and activity copies the bounds of its shape
 * from the diagram. Plain BPMN never reaches export, since the base class writes it itself.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive;

import static com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNFileReader.XPDL_NS;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.business.domain.di.impl.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNProjectInstanceWriter;
import com.sellefen.webeditor.api.domain.project.*;

import java.io.File;
import java.time.LocalDateTime;

import org.w3c.dom.*;

/**
 * Writes descriptive BPMN projects; exports BPMN 2.0 and XPDL 2.1.
 */
public class DescriptiveBPMNProjectInstanceWriter extends BPMNProjectInstanceWriter {

	@Override
	protected File export(DefinitionsBean definitions, BPMNDiagram diagram, IProjectInstanceMetaData metaData, IProjectInstanceFormat format, File base) throws Exception {
		// Any format other than XPDL, e.g. BPEL, is refused with notExported.
		if (format != BPMNExportFormat.XPDL) {
			throw notExported(format);
		}
		Document doc = newDocument();
		Element pkg = add(doc, XPDL_NS, "Package", "Id", definitions.getId(), "Name", definitions.getName());
		Element header = add(pkg, XPDL_NS, "PackageHeader");
		add(header, XPDL_NS, "XPDLVersion").setTextContent("2.1");
		add(header, XPDL_NS, "Vendor").setTextContent("BPMN 2.0 editor");
		// Local time without fractions of a second; LocalDateTime.toString also leaves out the
		// seconds when they are zero.
		add(header, XPDL_NS, "Created").setTextContent(LocalDateTime.now().withNano(0).toString());
		// A single Page carries the diagram id; readXPDL takes the diagram id back from the first
		// Page, and NodeGraphicsInfo refers to it through PageId.
		add(add(pkg, XPDL_NS, "Pages"), XPDL_NS, "Page", "Id", diagram.getId());
		if (definitions.getCollaboration() != null) {
			// Pools and MessageFlows appear only with a collaboration; the collaboration's own id
			// and name are not written, so reading back gives it the package id plus
			// _collaboration and no name.
			Element pools = add(pkg, XPDL_NS, "Pools"), flows = add(pkg, XPDL_NS, "MessageFlows");
			definitions.getCollaboration().getParticipants().forEach(p -> graphics(diagram,
					add(pools, XPDL_NS, "Pool", "Id", p.getId(), "Name", p.getName(), "Process", p.getProcessRef(), "BoundaryVisible", "true")));
			definitions.getCollaboration().getMessageFlows().forEach(f ->
					add(flows, XPDL_NS, "MessageFlow", "Id", f.getId(), "Name", f.getName(), "Source", f.getSourceRef(), "Target", f.getTargetRef()));
		}
		Element processes = add(pkg, XPDL_NS, "WorkflowProcesses");
		for (ProcessBean p : definitions.getProcesses()) {
			Element process = add(processes, XPDL_NS, "WorkflowProcess", "Id", p.getId(), "Name", p.getName());
			add(process, XPDL_NS, "ProcessHeader");
			// Activities and Transitions are created even for a process with no nodes or flows.
			Element activities = add(process, XPDL_NS, "Activities"), transitions = add(process, XPDL_NS, "Transitions");
			for (BaseElementBean n : p.getFlowNodes()) {
				Element activity = add(activities, XPDL_NS, "Activity", "Id", n.getId(), "Name", n.getName());
				if (n instanceof EventBean) {
					event(add(activity, XPDL_NS, "Event"), (EventBean) n);
				} else {
					// A plain TaskBean gets an empty Task, which the reader turns back into a
					// TaskBean.
					Element task = add(add(activity, XPDL_NS, "Implementation"), XPDL_NS, "Task");
					String type = n instanceof SendTaskBean ? "TaskSend" : n instanceof ReceiveTaskBean ? "TaskReceive"
							: n instanceof ServiceTaskBean ? "TaskService" : null;
					if (type != null) {
						add(task, XPDL_NS, type);
					}
				}
				// Called after the content, so NodeGraphicsInfos is the activity's last child.
				graphics(diagram, activity);
			}
			p.getSequenceFlows().forEach(f ->
					add(transitions, XPDL_NS, "Transition", "Id", f.getId(), "Name", f.getName(), "From", f.getSourceRef(), "To", f.getTargetRef()));
		}
		// For base out/order the file is out/order.xpdl.
		return write(doc, new File(base.getPath() + ".xpdl"));
	}

	/**
	 * A message end event, for example, becomes EndEvent with Result Message; start and
	 * intermediate events carry Trigger instead, which matches the attribute that the reader's
	 * activity() checks.
	 */
	private static void event(Element parent, EventBean event) {
		String trigger = event.isMessage() ? "Message" : "None";
		if (EventBean.START.equals(event.getKind())) {
			add(parent, XPDL_NS, "StartEvent", "Trigger", trigger);
		} else if (EventBean.END.equals(event.getKind())) {
			add(parent, XPDL_NS, "EndEvent", "Result", trigger);
		} else {
			Element intermediate = add(parent, XPDL_NS, "IntermediateEvent", "Trigger", trigger);
			if (event.isMessage()) {
				// Catch or throw is recorded only for message events; the reader treats every
				// other intermediate event as THROW.
				add(intermediate, XPDL_NS, "TriggerResultMessage", "CatchThrow", EventBean.CATCH.equals(event.getKind()) ? "CATCH" : "THROW");
			}
		}
	}

	/**
	 * Adds the bounds of the shape drawing the element with owner's Id.
	 */
	private static void graphics(BPMNDiagram diagram, Element owner) {
		// Only the first shape whose bpmnElement equals the owner's Id is copied, and then the
		// loop returns; an element with no shape gets no NodeGraphicsInfos.
		for (BPMNShape s : diagram.getShapes()) {
			if (owner.getAttribute("Id").equals(s.getBpmnElement())) {
				Element info = add(add(owner, XPDL_NS, "NodeGraphicsInfos"), XPDL_NS, "NodeGraphicsInfo",
						"PageId", diagram.getId(), "Width", s.getWidth(), "Height", s.getHeight());
				add(info, XPDL_NS, "Coordinates", "XCoordinate", s.getX(), "YCoordinate", s.getY());
				return;
			}
		}
	}
}
