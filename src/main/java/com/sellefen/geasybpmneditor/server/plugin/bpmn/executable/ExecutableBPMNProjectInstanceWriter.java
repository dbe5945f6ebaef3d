/*
 * Converts each process into a BPEL 2.0 process document. export checks the format and the
 * metadata, collects the processes through a pool visitor, builds every document and only then
 * writes them into one folder. toBPEL walks the flow nodes in flow order, maps each to a BPEL
 * activity, looks up its WSDL operation in the mapping by node id, and adds imports, partner links
 * and variables as they are first needed.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.executable;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.BPELExportMetaData;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNProjectInstanceWriter;
import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;
import java.util.*;

import javax.xml.XMLConstants;

import org.w3c.dom.*;

/**
 * Writes executable BPMN projects; exports BPMN 2.0 and, from a WSDL mapping, BPEL 2.0.
 */
public class ExecutableBPMNProjectInstanceWriter extends BPMNProjectInstanceWriter {

	private static final String BPEL_NS = "http://docs.oasis-open.org/wsbpel/2.0/process/executable";

	/**
	 * Writes a folder base-bpel holding one process-id.bpel per process, in pool order.
	 */
	@Override
	protected File export(DefinitionsBean definitions, BPMNDiagram diagram, IProjectInstanceMetaData metaData, IProjectInstanceFormat format, File base) throws Exception {
		if (format != BPMNExportFormat.BPEL) {
			throw notExported(format);
		}
		// Both the metadata type and its mapping are required; the two-argument writeProjectFile
		// passes null metadata and so always fails here.
		if (!(metaData instanceof BPELExportMetaData data) || data.getMapping() == null) {
			throw new ServiceException("The BPEL export needs the WSDL operations of the tasks and message events");
		}
		List<ProcessBean> processes = new ArrayList<ProcessBean>();
		// The anonymous visitor only collects processes, in the order visitDefinitionsByPools
		// visits them.
		new DefinitionsBeanVisitor(definitions) {
			public void visitProcess(ProcessBean process) {
				processes.add(process);
			}
		}.visitDefinitionsByPools();
		// Every document is built before the folder is made, so a node without a mapping fails
		// before anything is written.
		List<Document> documents = new ArrayList<Document>();
		for (ProcessBean p : processes) {
			documents.add(toBPEL(p, data.getMapping()));
		}
		// For base out/order the files go to out/order-bpel, one per process, named after the
		// process id, e.g. P1.bpel.
		File folder = new File(base.getPath() + "-bpel");
		folder.mkdirs();
		for (int i = 0; i < processes.size(); i++) {
			write(documents.get(i), new File(folder, processes.get(i).getId() + ".bpel"));
		}
		return folder;
	}

	private static Document toBPEL(ProcessBean process, Map<String, WSDLMappingObject> mapping) throws Exception {
		Document doc = newDocument();
		// The process name goes through ncName, and the target namespace is made from the process
		// id.
		Element root = add(doc, BPEL_NS, "process", "name", ncName(process), "targetNamespace", "urn:bpel:" + process.getId());
		// The three containers are made first; imports found later are moved in front of
		// partnerLinks.
		Element links = add(root, BPEL_NS, "partnerLinks"), variables = add(root, BPEL_NS, "variables"), sequence = add(root, BPEL_NS, "sequence");
		Map<String, String> prefixes = new HashMap<String, String>();
		Map<PortTypeTO, Element> linkOfPortType = new HashMap<PortTypeTO, Element>();
		Set<String> messages = new HashSet<String>();
		// Nodes for which activity returns null, events without a message, need no mapping and are
		// skipped.
		for (BaseElementBean n : order(process)) {
			String activity = activity(n);
			if (activity == null) {
				continue;
			}
			// The error names the node: name Ship with id t3 gives Ship (t3), and an unnamed node
			// is named by its id.
			if (!(mapping.get(n.getId()) instanceof OperationTO op) || op.getParentPortType() == null || op.getParentPortType().getWSDLInfo() == null) {
				throw new ServiceException("No WSDL operation is mapped to " + (n.getName() == null ? n.getId() : n.getName() + " (" + n.getId() + ")"));
			}
			PortTypeTO portType = op.getParentPortType();
			String ns = portType.getWSDLInfo().getNamespace();
			// Prefixes follow first use: the first WSDL namespace gets ns1, the next ns2. add
			// appends the import at the end, and insertBefore moves it ahead of partnerLinks.
			if (!prefixes.containsKey(ns)) {
				prefixes.put(ns, "ns" + (prefixes.size() + 1));
				root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + prefixes.get(ns), ns);
				root.insertBefore(add(root, BPEL_NS, "import", "namespace", ns, "importType", "http://schemas.xmlsoap.org/wsdl/"), links);
			}
			String prefix = prefixes.get(ns) + ":", output = op.getOutputs().isEmpty() ? null : op.getOutputs().get(0);
			boolean invoke = activity.equals("invoke"), receive = activity.equals("receive");
			// One partnerLink per port type, made on first use: port type Billing in ns1 gets
			// partnerLinkType ns1:BillingPLT. Each use sets a role, invoke partnerRole and receive
			// or reply myRole, so a port type used both ways ends up with both.
			linkOfPortType.computeIfAbsent(portType, k -> add(links, BPEL_NS, "partnerLink", "name", k.getName(), "partnerLinkType", prefix + k.getName() + "PLT"))
					.setAttribute(invoke ? "partnerRole" : "myRole", invoke ? "partner" : "process");
			// Arrays.asList accepts the null output; each message becomes a single variable for
			// the whole process, however many nodes use it.
			for (String message : Arrays.asList(op.getInput(), output)) {
				if (message != null && messages.add(message)) {
					add(variables, BPEL_NS, "variable", "name", message, "messageType", prefix + message);
				}
			}
			// invoke uses inputVariable and outputVariable, receive stores the input in variable,
			// and reply sends the output from it. The arguments are evaluated before the element
			// is appended, so createInstance is yes only when a receive is the first activity in
			// the sequence.
			add(sequence, BPEL_NS, activity, "name", ncName(n), "partnerLink", portType.getName(), "portType", prefix + portType.getName(),
					"operation", op.getName(), "variable", invoke ? null : receive ? op.getInput() : output,
					"inputVariable", invoke ? op.getInput() : null, "outputVariable", invoke ? output : null,
					"createInstance", receive && sequence.getChildNodes().getLength() == 0 ? "yes" : null);
		}
		return doc;
	}

	/**
	 * The flow nodes from those with no incoming flow, following the flows, each once.
	 */
	private static Set<BaseElementBean> order(ProcessBean process) {
		// LinkedHashSet keeps the visiting order and drops repeats. Start nodes are those no flow
		// targets, taken in list order; nodes that no start node reaches are left out.
		Set<BaseElementBean> ordered = new LinkedHashSet<BaseElementBean>();
		for (BaseElementBean n : process.getFlowNodes()) {
			if (process.getSequenceFlows().stream().noneMatch(f -> n.getId().equals(f.getTargetRef()))) {
				follow(process, n, ordered);
			}
		}
		return ordered;
	}

	private static void follow(ProcessBean process, BaseElementBean node, Set<BaseElementBean> ordered) {
		// add returns false for a node already seen, which ends the recursion and stops cycles.
		// The walk is depth-first: flows s to a, a to b and s to c, listed in that order, give s,
		// a, b, c.
		if (ordered.add(node)) {
			for (SequenceFlowBean f : process.getSequenceFlows()) {
				if (node.getId().equals(f.getSourceRef())) {
					process.getFlowNodes().stream().filter(t -> t.getId().equals(f.getTargetRef())).forEach(t -> follow(process, t, ordered));
				}
			}
		}
	}

	/**
	 * The BPEL activity of a flow node, or null for an event without message.
	 */
	private static String activity(BaseElementBean node) {
		if (node instanceof EventBean e) {
			// A message end event gives reply, a message throw gives invoke, and other message
			// events, such as start or catch, give receive.
			return !e.isMessage() ? null : e.getKind().equals(EventBean.END) ? "reply" : e.getKind().equals(EventBean.THROW) ? "invoke" : "receive";
		}
		// Receive tasks give receive; every other task, plain ones included, gives invoke.
		return node instanceof ReceiveTaskBean ? "receive" : "invoke";
	}

	private static String ncName(BaseElementBean e) {
		String name = e.getName() == null ? e.getId() : e.getName();
		// Prefixes _ unless the text starts with a letter or underscore, then replaces each
		// character that is not a word character, dot or dash with _: 1st step gives _1st_step.
		return (name.matches("[A-Za-z_].*") ? name : "_" + name).replaceAll("[^\\w.-]", "_");
	}
}
