/*
 * Serializes BPMN projects as BPMN 2.0 XML built in a DOM. Saving puts the XML of the instance's
 * definitions and diagram into a zip. Exporting first reads a saved native file back with
 * ExecutableBPMNFileReader, then either writes plain .bpmn here or hands the read beans to the
 * subclass's export for the other formats. The static helpers newDocument, add and write are
 * shared with the subclasses, and the namespace constants come from the reader so writing and
 * reading agree on them.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import static com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNFileReader.*;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.*;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNFileReader;
import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceWriter;

import java.io.*;
import java.util.zip.*;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.*;

/**
 * Writes BPMN projects to their native zip and to BPMN 2.0; subclasses add their other export formats.
 */
public abstract class BPMNProjectInstanceWriter implements IProjectInstanceWriter {

	/**
	 * The native file: id.zip holding id.bpmn; the project name is kept as the definitions' name.
	 */
	public File writeProjectFile(IProjectInstance instance, File dir) throws ServiceException {
		// The cast is outside the try, so an instance of another class fails with
		// ClassCastException rather than ServiceException.
		BPMNProjectInstance project = (BPMNProjectInstance) instance;
		// Storing the project name in the definitions carries it in the file; the loaders set the
		// instance name back from the definitions' name. A null name leaves the definitions' name
		// as it was.
		if (project.getName() != null) {
			project.getDefinitions().setName(project.getName());
		}
		// For id p7 this writes dir/p7.zip holding one entry, p7.bpmn.
		File file = new File(dir, project.getId() + ".zip");
		dir.mkdirs();
		// Closing the ZipOutputStream through try-with-resources finishes the archive; any
		// failure, including a directory that could not be made, lands in the catch and is
		// rewrapped with the file name and the message text only.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			out.putNextEntry(new ZipEntry(project.getId() + ".bpmn"));
			write(toBPMN(project.getDefinitions(), project.getBpmndiagram()), out);
		} catch (Exception e) {
			throw new ServiceException("Could not save " + file.getName() + ": " + e.getMessage());
		}
		return file;
	}

	/**
	 * Passes no metadata, so a format whose export needs metadata, such as BPEL in the executable
	 * writer, is rejected.
	 */
	public File writeProjectFile(File nativeFile, IProjectInstanceFormat format, File dir) throws ServiceException {
		return writeProjectFile(nativeFile, null, format, dir);
	}

	public File writeProjectFile(File nativeFile, IProjectInstanceMetaData metaData, IProjectInstanceFormat format, File dir) throws ServiceException {
		try {
			ExecutableBPMNFileReader reader = new ExecutableBPMNFileReader();
			// The native file is read with format BPMN, so a .zip or a .bpmn file is accepted and
			// is never parsed as XPDL.
			reader.readFile(nativeFile, BPMNExportFormat.BPMN);
			// Drops only the last extension: order.zip gives order, a.b.zip gives a.b, and a name
			// without a dot stays as it is.
			String base = nativeFile.getName().replaceFirst("\\.[^.]*$", "");
			dir.mkdirs();
			// BPMN is written here for every project type, so a subclass's export only ever sees
			// the other formats.
			if (format == BPMNExportFormat.BPMN) {
				return write(toBPMN(reader.getDefinitions(), reader.getDiagram()), new File(dir, base + ".bpmn"));
			}
			return export(reader.getDefinitions(), reader.getDiagram(), metaData, format, new File(dir, base));
		} catch (ServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException("Could not export " + nativeFile.getName() + ": " + e.getMessage());
		}
	}

	/**
	 * Writes a format other than BPMN to files named after base (a path without extension), or
	 * throws ServiceException when the project type does not export it.
	 */
	protected abstract File export(DefinitionsBean definitions, BPMNDiagram diagram, IProjectInstanceMetaData metaData, IProjectInstanceFormat format, File base) throws Exception;

	/**
	 * Returned rather than thrown, so callers write throw notExported(format); the message shows
	 * the format's toString, which for an enum constant is its name.
	 */
	protected static ServiceException notExported(IProjectInstanceFormat format) {
		return new ServiceException("This project type cannot be exported to " + format);
	}

	/**
	 * Builds the definitions root in the BPMN namespace, then the optional collaboration, each
	 * process with its flow nodes followed by its sequence flows, and one diagram whose single
	 * plane holds every shape. The target namespace comes from the id: id d1 gives urn:bpmn:d1.
	 */
	private static Document toBPMN(IDefinitionsBean definitions, IBPMNDiagram diagram) throws Exception {
		Document doc = newDocument();
		Element root = add(doc, BPMN_NS, "definitions", "id", definitions.getId(), "name", definitions.getName(),
				"targetNamespace", "urn:bpmn:" + definitions.getId());
		// Declares the bpmndi and dc prefixes on the root, which the qualified names of the
		// diagram elements below use.
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:bpmndi", BPMNDI_NS);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:dc", DC_NS);
		if (definitions.getCollaboration() != null) {
			Element c = add(root, BPMN_NS, "collaboration", "id", definitions.getCollaboration().getId(), "name", definitions.getCollaboration().getName());
			definitions.getCollaboration().getParticipants().forEach(p -> add(c, BPMN_NS, "participant", "id", p.getId(), "name", p.getName(), "processRef", p.getProcessRef()));
			// Message flows are written through flow(), which takes them as SequenceFlowBean.
			definitions.getCollaboration().getMessageFlows().forEach(f -> flow(c, "messageFlow", f));
		}
		for (ProcessBean p : definitions.getProcesses()) {
			Element process = add(root, BPMN_NS, "process", "id", p.getId(), "name", p.getName());
			for (BaseElementBean n : p.getFlowNodes()) {
				Element node = add(process, BPMN_NS, kind(n), "id", n.getId(), "name", n.getName());
				// Only message events get a messageEventDefinition child; the reader sets the
				// message flag from that child's presence, so the flag survives a round trip.
				if (n instanceof EventBean e && e.isMessage()) {
					add(node, BPMN_NS, "messageEventDefinition");
				}
			}
			p.getSequenceFlows().forEach(f -> flow(process, "sequenceFlow", f));
		}
		// The diagram is always written, so it must not be null; the plane id is the diagram id
		// plus _plane, e.g. d1_diagram_plane, and the reader does not read it back.
		Element di = add(root, BPMNDI_NS, "bpmndi:BPMNDiagram", "id", diagram.getId());
		Element plane = add(di, BPMNDI_NS, "bpmndi:BPMNPlane", "id", diagram.getId() + "_plane");
		for (BPMNShape s : diagram.getShapes()) {
			Element shape = add(plane, BPMNDI_NS, "bpmndi:BPMNShape", "id", s.getId(), "bpmnElement", s.getBpmnElement());
			// Bounds values are written through toString, e.g. 100.0, and are parsed back with
			// Double.parseDouble.
			add(shape, DC_NS, "dc:Bounds", "x", s.getX(), "y", s.getY(), "width", s.getWidth(), "height", s.getHeight());
		}
		return doc;
	}

	private static void flow(Element parent, String element, SequenceFlowBean f) {
		add(parent, BPMN_NS, element, "id", f.getId(), "name", f.getName(), "sourceRef", f.getSourceRef(), "targetRef", f.getTargetRef());
	}

	/**
	 * The BPMN 2.0 element name of a flow node.
	 */
	private static String kind(BaseElementBean node) {
		// Events use their kind string unchanged as the element name; the reader maps sendTask,
		// receiveTask and serviceTask back to these classes and any other task element to
		// TaskBean.
		return node instanceof EventBean e ? e.getKind() : node instanceof SendTaskBean ? "sendTask"
				: node instanceof ReceiveTaskBean ? "receiveTask" : node instanceof ServiceTaskBean ? "serviceTask" : "task";
	}

	protected static Document newDocument() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for createElementNS to give elements the namespace URI
		// that the reader checks on the root.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().newDocument();
	}

	/**
	 * Appends an element with the given attribute name/value pairs, leaving out null values.
	 */
	protected static Element add(Node parent, String ns, String name, Object... attributes) {
		// The root element is added to the Document itself, whose getOwnerDocument returns null,
		// hence the check.
		Element e = (parent instanceof Document ? (Document) parent : parent.getOwnerDocument()).createElementNS(ns, name);
		// Attributes come as name/value pairs, so the array length must be even; they are set
		// without a namespace.
		for (int i = 0; i < attributes.length; i += 2) {
			// Null values are skipped so absent fields stay absent; the reader's attr turns absent
			// attributes back into null.
			if (attributes[i + 1] != null) {
				e.setAttribute((String) attributes[i], attributes[i + 1].toString());
			}
		}
		// Appending makes element order follow call order; a subclass that needs another order
		// moves the node afterwards.
		parent.appendChild(e);
		return e;
	}

	protected static File write(Document doc, File file) throws Exception {
		try (OutputStream out = new FileOutputStream(file)) {
			write(doc, out);
		}
		return file;
	}

	/**
	 * Indents the output by two spaces; indent-amount is an extension key read by the JDK's
	 * built-in transformer.
	 */
	private static void write(Document doc, OutputStream out) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		transformer.transform(new DOMSource(doc), new StreamResult(out));
	}
}
