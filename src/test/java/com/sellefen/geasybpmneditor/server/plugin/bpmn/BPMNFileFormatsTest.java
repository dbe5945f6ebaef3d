/*
 * Server-side JUnit tests that write a collaboration instance built from the BPMNDIMockDB fixtures
 * to a project file under projectsDir and then export it again. One test exports BPMN and XPDL,
 * loads each file back and compares the two models through facts(). The other exports BPEL with a
 * WSDL mapping, checks the order of activities in the generated files and checks the error raised
 * when one mapping entry is missing.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import static com.sellefen.bpmneditor.business.domain.di.impl.mock.BPMNDIMockDB.*;
import static com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat.*;
import static org.junit.Assert.*;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.collaboration.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.*;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.*;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process.*;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.common.AbstractCommonServiceTest;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;

public class BPMNFileFormatsTest extends AbstractCommonServiceTest {

	private File dir = new File(projectsDir, "formats");

	@Test
	public void bpmnAndXpdlRoundTrips() throws Exception {
		var i = new DescriptiveBPMNProjectInstance(new DescriptiveBPMNCollaborationProjectType());
		i.setDefinitions(getDefsDI2());
		i.setBpmndiagram(getDI2());
		i.setName("Quotes");
		var writer = new DescriptiveBPMNProjectInstanceWriter();
		var zip = writer.writeProjectFile(i, dir);
		// The same project file is exported once per format and read back by the loader for that
		// format, so each format must keep every fact on its own.
		for (var f : List.of(BPMN, XPDL)) {
			var read = (DescriptiveBPMNProjectInstance) new DescriptiveBPMNCollaborationProjectInstanceLoader()
					.getProjectInstances(List.of(writer.writeProjectFile(zip, f, dir)), f).get(0);
			assertEquals(facts(i), facts(read));
			assertEquals("Quotes", read.getName());
			assertTrue(read.getProjectType() instanceof DescriptiveBPMNCollaborationProjectType);
		}
	}

	@Test
	public void bpelFollowsMapping() throws Exception {
		var i = new DescriptiveBPMNProjectInstance(new DescriptiveBPMNCollaborationProjectType());
		i.setDefinitions(getDefsDI1());
		i.setBpmndiagram(getDI1());
		var w = new ExecutableBPMNProjectInstanceWriter();
		var zip = w.writeProjectFile(i, dir);
		var pt = new PortTypeTO("Shop");
		new WSDLInfo("urn:shop").addPortType(pt);
		Map<String, WSDLMappingObject> map = new HashMap<>();
		// Each of the six node ids gets its own operation named after it, all of them in port type
		// Shop.
		for (var id : "b1 b2 b3 s1 s2 s3".split(" ")) {
			var op = new OperationTO(id, "in");
			op.setParentPortType(pt);
			map.put(id, op);
		}
		var folder = w.writeProjectFile(zip, new BPELExportMetaData("u", map), BPEL, dir).toPath();
		var bpel = Files.readString(folder.resolve("BuyerProcess.bpel")) + Files.readString(folder.resolve("SellerProcess.bpel"));
		// (?s) lets the dots span lines. The buyer's file followed by the seller's must hold
		// invokes for b1 and b2, receives for b3 and s1, and invokes for s2 and s3, in this order,
		// each id right after a quote.
		assertTrue(bpel.matches("(?s).*<invoke [^>]*\"b1.*<invoke [^>]*\"b2.*<receive [^>]*\"b3.*<receive [^>]*\"s1.*<invoke [^>]*\"s2.*<invoke [^>]*\"s3.*"));
		map.remove("s2");
		// With s2 unmapped the BPEL export fails, and the message names the node by its name with
		// the id in parentheses.
		var e = assertThrows(ServiceException.class, () -> w.writeProjectFile(zip, new BPELExportMetaData("u", map), BPEL, dir));
		assertEquals("No WSDL operation is mapped to Log (s2)", e.getMessage());
	}

	/**
	 * Flattens a model into strings that keep its own list order, except that shapes are sorted as
	 * text, so only the order of shapes may differ between the written and the read model.
	 */
	private static List<String> facts(DescriptiveBPMNProjectInstance i) {
		var d = i.getDefinitions();
		var l = new ArrayList<>(List.of(d.getId() + i.getId()));
		var c = d.getCollaboration();
		c.getParticipants().forEach(p -> l.add(p.getId() + p.getName() + p.getProcessRef()));
		c.getMessageFlows().forEach(f -> l.add(f.getId() + f.getName() + f.getSourceRef() + f.getTargetRef()));
		for (var p : d.getProcesses()) {
			l.add(p.getId() + p.getName());
			p.getFlowNodes().forEach(n -> l.add(n.getClass() + n.getId() + n.getName() + (n instanceof EventBean e ? e.getKind() + e.isMessage() : "")));
			p.getSequenceFlows().forEach(f -> l.add(f.getId() + f.getName() + f.getSourceRef() + f.getTargetRef()));
		}
		i.getBpmndiagram().getShapes().stream().map(s -> List.of(s.getBpmnElement(), s.getX(), s.getY(), s.getWidth(), s.getHeight()) + "")
				.sorted().forEach(l::add);
		return l;
	}
}
