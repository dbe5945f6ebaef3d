/*
 * Round-trip tests for the executable BPMN writer and loader on one fixture instance that carries
 * BPEL export metadata. The instance is written to a native zip under testPath, and that zip is
 * then exported into tempPath. A BPMN export must load back as one BPMNProjectInstance, a BPEL
 * export must complete, and an XPDL export must throw ServiceException. getInstance builds a
 * one-operation WSDL description and maps every send, service and receive task id in the fixture
 * definitions to that operation. It then attaches the mapping, together with a user id, as export
 * data.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity.ITaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.DefinitionsBeanVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.mock.BPMNDIMockDB;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.OperationTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.PortTypeTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfo;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.BPELExportMetaData;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.process.ExecutableBPMNPrivateProcessProjectType;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNProjectInstanceWriter;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.process.ExecutableBPMNWorkflowProjectInstanceLoader;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.common.AbstractCommonServiceTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class ExecutableBPMNProjectInstanceTest extends
		AbstractCommonServiceTest {

	/**
	 * Names for the single port type, its operation, and that operation's input and output
	 * messages built in getInstance.
	 */
	private final String serviceName = "serviceNameInterface";
	private final String opName = "Operation";
	private final String inputName = "OperationInput";
	private final String outputName = "OperationOutput";
	/**
	 * User id stored in the BPEL export metadata.
	 */
	private final String userId = "USER_ID";
	
	private String testPath;
	private String tempPath;

	@Before
	public void init() throws IOException {
		// Directories differ from those of the descriptive test, so the two tests' outputs stay
		// apart; each is created only when missing.
		testPath = projectsDir+File.separator+"testBPEL";
		File f1 = new File(testPath);
		if (!f1.exists())
			f1.mkdirs();
		
		tempPath = projectsDir+File.separator+"tempBPEL";
		File f2 = new File(tempPath);
		if (!f2.exists())
			f2.mkdirs();
	}
	
	@Test
	public void testBPMN() throws Exception {
		
		ExecutableBPMNProjectInstance instance = getInstance();
		
		//save to native
		File zipFile = new ExecutableBPMNProjectInstanceWriter().writeProjectFile(instance, new File(testPath));
		System.out.println(zipFile);
		//load
		List<File> l = new ArrayList<File>();
		l.add(zipFile);
		// Read back with the BPMN format flag; exactly one project is expected from the one zip.
		List<IProjectInstance> li = new ExecutableBPMNWorkflowProjectInstanceLoader().getProjectInstances(l, BPMNExportFormat.BPMN);
		Assert.assertEquals(1, li.size());
		Assert.assertTrue(li.get(0) instanceof BPMNProjectInstance);
		
		//save to bpmn export
		zipFile = new ExecutableBPMNProjectInstanceWriter().writeProjectFile(zipFile, BPMNExportFormat.BPMN, new File(tempPath));
		System.out.println(zipFile);
		//load
		l = new ArrayList<File>();
		l.add(zipFile);
		// The BPMN export must load again as the same kind of project.
		li = new ExecutableBPMNWorkflowProjectInstanceLoader().getProjectInstances(l, BPMNExportFormat.BPMN);
		Assert.assertEquals(1, li.size());
		Assert.assertTrue(li.get(0) instanceof BPMNProjectInstance);
	}
	
	@Test
	public void testBPEL() throws Exception {
		// Passes as long as the BPEL export returns without throwing; the resulting file is
		// printed, not inspected. The export relies on the export data set in getInstance, whose
		// mapping gives the operation for each executable task.
		ExecutableBPMNProjectInstance instance = getInstance();
		//save to native
		File zipFile = new ExecutableBPMNProjectInstanceWriter().writeProjectFile(instance, new File(testPath));
		System.out.println(zipFile);
		
		//save to BPEL Export with export meta data
		File bpelFile = new ExecutableBPMNProjectInstanceWriter().writeProjectFile(zipFile, instance.getExportData(), BPMNExportFormat.BPEL, new File(tempPath));
		System.out.println(bpelFile);

	}

	@Test
	public void testXPDL() throws Exception {
		ExecutableBPMNProjectInstance instance = getInstance();
		//save to native
		File zipFile = new ExecutableBPMNProjectInstanceWriter().writeProjectFile(instance, new File(testPath));
		
		//assert fail...
		try {
			// XPDL is the format this writer must refuse, even when export data is supplied.
			new ExecutableBPMNProjectInstanceWriter().writeProjectFile(zipFile, instance.getExportData(), BPMNExportFormat.XPDL, new File(tempPath));
		}
		catch(ServiceException se) {
			// Returning here is the pass path; reaching Assert.fail means the writer accepted
			// XPDL.
			return;
		}
		Assert.fail("Should have failed.");
	}

	/**
	 * Uses the same DI1 fixture pair as the descriptive test, wrapped in an executable
	 * private-process instance.
	 */
	private ExecutableBPMNProjectInstance getInstance() throws Exception {
		
		BPMNDiagram diagram1 = BPMNDIMockDB.getDI1();
		DefinitionsBean defsBean1 = BPMNDIMockDB.getDefsDI1();
		ExecutableBPMNProjectInstance i1 = new ExecutableBPMNProjectInstance(
				new ExecutableBPMNPrivateProcessProjectType());
		i1.setBpmndiagram(diagram1);
		i1.setDefinitions(defsBean1);
		i1.setName(defsBean1.getId());

		// WSDL structure: one port type holding one operation with one input and one output, with
		// the operation linked back to its port type.
		WSDLInfo info = new WSDLInfo("http://service.vendor.example/");
		PortTypeTO serviceTO = new PortTypeTO(serviceName);
		info.addPortType(serviceTO);
		OperationTO opto = new OperationTO(opName, inputName);
		opto.addOutput(outputName);
		serviceTO.addOperation(opto);
		opto.setParentPortType(serviceTO);
		// Keyed by task id; declared final so the anonymous visitor below can write to it.
		final HashMap<String, WSDLMappingObject> mapping = new HashMap<String, WSDLMappingObject>();
		//map every send, service and receive task to the test operation
		new DefinitionsBeanVisitor(defsBean1)
		{
			// Called for tasks reached while visiting the definitions pool by pool; tasks of other
			// kinds get no entry, so only send, service and receive tasks point at the operation.
			public void visitTask(ITaskBean t) {
				if (t instanceof SendTaskBean || t instanceof ServiceTaskBean || t instanceof ReceiveTaskBean) {
					mapping.put(t.getId(), opto);
				}
			}
		}.visitDefinitionsByPools();
		
		// Pairs the user id with the task-to-operation mapping; testBPEL and testXPDL read it back
		// through getExportData.
		BPELExportMetaData data = new BPELExportMetaData(userId, mapping);
		
		i1.setExportData(data);
		
		return i1;
	}



}
