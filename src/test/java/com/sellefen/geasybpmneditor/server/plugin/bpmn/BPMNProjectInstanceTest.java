/*
 * Round-trip tests for the descriptive BPMN writer and loader over three fixture instances. Each
 * instance is first written to a native zip under testPath. The writer then turns that zip into an
 * export in tempPath, and the loader reads it back with the matching format. BPMN and XPDL exports
 * must load as exactly one BPMNProjectInstance. Asking for a BPEL export of a descriptive instance
 * must throw ServiceException. init runs before each test and creates both directories under the
 * inherited projectsDir.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.mock.BPMNDIMockDB;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.DescriptiveBPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.process.DescriptiveBPMNPrivateProcessProjectType;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.DescriptiveBPMNProjectInstanceWriter;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process.DescriptiveBPMNWorkflowProjectInstanceLoader;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.common.AbstractCommonServiceTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class BPMNProjectInstanceTest extends AbstractCommonServiceTest {

	private String testPath;
	private String tempPath;

	@Before
	public void init() throws IOException {
		// Created only when missing; files left by earlier runs stay in place.
		testPath = projectsDir+File.separator+"test";
		File f1 = new File(testPath);
		if (!f1.exists())
			f1.mkdirs();
		
		// Unlike testPath this ends with a separator; the File constructor accepts either form.
		tempPath = projectsDir+File.separator+"temp"+File.separator;
		File f2 = new File(tempPath);
		if (!f2.exists())
			f2.mkdirs();
	}
	
	@Test
	public void testBPMN() throws ServiceException {
		// Each fixture goes through native save, load, BPMN export and a second load; the export
		// write takes the native zip, not the instance.
		for(BPMNProjectInstance instance : getInstances()) {
			//save to native
			File zipFile = new DescriptiveBPMNProjectInstanceWriter().writeProjectFile(instance, new File(testPath));
			System.out.println(zipFile);
			//load
			List<File> l = new ArrayList<File>();
			l.add(zipFile);
			// One input file is passed, so a result list of exactly one shows the zip was read as
			// a single project of the expected type.
			List<IProjectInstance> li = new DescriptiveBPMNWorkflowProjectInstanceLoader().getProjectInstances(l, BPMNExportFormat.BPMN);
			Assert.assertEquals(1, li.size());
			Assert.assertTrue(li.get(0) instanceof BPMNProjectInstance);
			
			//save to bpmn export
			zipFile = new DescriptiveBPMNProjectInstanceWriter().writeProjectFile(zipFile, BPMNExportFormat.BPMN, new File(tempPath));
			System.out.println(zipFile);
			//load
			l = new ArrayList<File>();
			l.add(zipFile);
			// Reading the export with the BPMN format checks that the exported zip loads like a
			// native one.
			li = new DescriptiveBPMNWorkflowProjectInstanceLoader().getProjectInstances(l, BPMNExportFormat.BPMN);
			Assert.assertEquals(1, li.size());
			Assert.assertTrue(li.get(0) instanceof BPMNProjectInstance);
		}
	}
	
	@Test
	public void testXPDL() throws ServiceException {
		for(BPMNProjectInstance instance : getInstances()) {
			//save to native
			File zipFile = new DescriptiveBPMNProjectInstanceWriter().writeProjectFile(instance, new File(testPath));
			System.out.println(zipFile);
			//save to xpdl export
			File xpdlFile = new DescriptiveBPMNProjectInstanceWriter().writeProjectFile(zipFile, BPMNExportFormat.XPDL, new File(tempPath));
			//load
			List<File> l = new ArrayList<File>();
			// The XPDL export is read back with the XPDL format flag rather than BPMN.
			l.add(xpdlFile);
			List<IProjectInstance> li = new DescriptiveBPMNWorkflowProjectInstanceLoader().getProjectInstances(l, BPMNExportFormat.XPDL);
			Assert.assertEquals(1, li.size());
			Assert.assertTrue(li.get(0) instanceof BPMNProjectInstance);
		}
	}
	
	@Test
	public void testBPEL() throws Exception {
		for(BPMNProjectInstance instance : getInstances()) {
			//save to native
			File zipFile = new DescriptiveBPMNProjectInstanceWriter().writeProjectFile(instance, new File(testPath));
			//assert fail...
			try {
				// Passes the instance's export data as well; for these descriptive instances the
				// writer must still reject BPEL with ServiceException.
				new DescriptiveBPMNProjectInstanceWriter().writeProjectFile(zipFile, instance.getExportData(), BPMNExportFormat.BPEL, new File(tempPath));
			}
			catch(ServiceException se) {
				// continue skips Assert.fail, so the test fails as soon as any one instance
				// exports to BPEL without an exception.
				continue;
			}
			Assert.fail("Should have failed.");
		}
	}

	/**
	 * Builds three descriptive private-process instances, each from a matching diagram and
	 * definitions fixture pair in BPMNDIMockDB, and names each after its definitions id.
	 */
	private List<BPMNProjectInstance> getInstances() {
		List<BPMNProjectInstance> res = new ArrayList<BPMNProjectInstance>();
		
		BPMNDiagram diagram = BPMNDIMockDB.getPrivateProcessDI1();
		DefinitionsBean defsBean = BPMNDIMockDB.getPrivateProcessDefsDI1();
		BPMNProjectInstance i = new DescriptiveBPMNProjectInstance(
				new DescriptiveBPMNPrivateProcessProjectType());
		i.setBpmndiagram(diagram);
		i.setDefinitions(defsBean);
		i.setName(defsBean.getId());
		res.add(i);
		
		BPMNDiagram diagram1 = BPMNDIMockDB.getDI1();
		DefinitionsBean defsBean1 = BPMNDIMockDB.getDefsDI1();
		// The DI1 and DI2 fixtures are also wrapped in the private-process project type.
		BPMNProjectInstance i1 = new DescriptiveBPMNProjectInstance(
				new DescriptiveBPMNPrivateProcessProjectType());
		i1.setBpmndiagram(diagram1);
		i1.setDefinitions(defsBean1);
		i1.setName(defsBean1.getId());
		res.add(i1);
		
		BPMNDiagram diagram2 = BPMNDIMockDB.getDI2();
		DefinitionsBean defsBean2 = BPMNDIMockDB.getDefsDI2();
		BPMNProjectInstance i2 = new DescriptiveBPMNProjectInstance(
				new DescriptiveBPMNPrivateProcessProjectType());
		i2.setBpmndiagram(diagram2);
		i2.setDefinitions(defsBean2);
		i2.setName(defsBean2.getId());
		res.add(i2);
		
		return res;
	}

}
