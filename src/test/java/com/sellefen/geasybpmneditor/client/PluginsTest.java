/*
 * Runs as a GWTTestCase: both private-process plugins share one EditorEventBus, and the handler
 * registered after them collects the configuration-complete events that come through, which each
 * test reads back by position. The tests drive the plugins' configuration views by filling and
 * submitting wizard elements found in the DOM. They check the content panel built for each kind of
 * project instance, and they walk the BPEL export from a failed validation, through the WSDL
 * assignment check, to a recorded export. definitions() supplies the one-process model, and find()
 * locates page elements by name attribute or visible text.
 */
package com.sellefen.geasybpmneditor.client;

import com.google.gwt.dom.client.*;
import com.google.gwt.junit.client.GWTTestCase;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.business.domain.di.impl.*;
import com.sellefen.bpmneditor.mapping.client.ui.assign.*;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.DescriptiveBPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.process.DescriptiveBPMNPrivateProcessPlugin;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.process.ExecutableBPMNPrivateProcessPlugin;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.*;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.EditorEventBus;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;

import java.util.*;

/**
 * The plug-ins on an event bus, followed by a handler that records the events reaching it
 * uncancelled, as the host joins them.
 */
public class PluginsTest extends GWTTestCase {

	private IEditorEventBus bus;
	private DescriptiveBPMNPrivateProcessPlugin descriptive;
	private ExecutableBPMNPrivateProcessPlugin executable;
	/**
	 * Events in the order they reached the handler; the tests index into it, so an extra event
	 * fired before the one asserted shifts every position.
	 */
	private List<IProjectConfigurationCompleteEvent> passed = new ArrayList<IProjectConfigurationCompleteEvent>();

	@Override
	public String getModuleName() {
		return "com.sellefen.geasybpmneditor.GEasyBPMNEditor";
	}

	@Override
	protected void gwtSetUp() {
		bus = new EditorEventBus();
		descriptive = new DescriptiveBPMNPrivateProcessPlugin();
		executable = new ExecutableBPMNPrivateProcessPlugin();
		descriptive.setEventBus(bus);
		executable.setEventBus(bus);
		new ExecutableBPMNPrivateProcessPlugin().setEventBus(bus);
		bus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {
			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				// Any event that is not an export is recorded; an export event is recorded only if
				// isCancelled() is false when it reaches this handler, which is how testBPELExport
				// tells a stopped export from a completed one.
				if (!(event instanceof IExportProjectConfigurationCompleteEvent) || !((IExportProjectConfigurationCompleteEvent) event).isCancelled()) {
					passed.add(event);
				}
			}
		});
	}

	public void testNewProjectThroughEachConfigurationView() {
		descriptive.getConfigurationView().open();
		finishWizard("Orders");
		executable.getConfigurationView().open();
		finishWizard("Stock");
		// a second project through each view leaves the first one as it was
		descriptive.getConfigurationView().open();
		finishWizard("Sales");
		executable.getConfigurationView().open();
		finishWizard("Store");
		// Positions follow the order the wizards were finished: Orders 0, Stock 1, Sales 2, Store
		// 3. Checking positions 0 and 1 after the later runs shows that those earlier instances
		// kept their names.
		assertEquals("Sales", passed.get(2).getProjectInstance().getName());
		assertEquals("Orders", passed.get(0).getProjectInstance().getName());
		assertEquals("Stock", passed.get(1).getProjectInstance().getName());
		// The instance from the executable wizard must carry the very type object its plugin
		// holds.
		assertSame(executable.getProjectType(), passed.get(1).getProjectInstance().getProjectType());
	}

	public void testOpenedInstanceInEachPanelComponent() {
		DefinitionsBean defs = definitions();
		BPMNDiagram diagram = new BPMNDiagram("diagram");
		diagram.getShapes().add(new BPMNShape("shape", "task", 10, 20, 100, 60));
		BPMNProjectInstance[] instances = {new DescriptiveBPMNProjectInstance(descriptive.getProjectType()),
				new ExecutableBPMNProjectInstance(executable.getProjectType())};
		for (BPMNProjectInstance instance : instances) {
			instance.setDefinitions(defs);
			instance.setBpmndiagram(diagram);
			instance.setName("Orders");
			// instances[0] is the descriptive one, so this identity test picks the plugin that
			// matches each instance's kind.
			IContentPanelComponent c = (instance == instances[0] ? descriptive : executable).getContentPanelComponent(instance);
			assertEquals(2, c.getAssociatedComponentsDispatcherCommands().size());
			assertEquals("Orders", c.asWidget().getTitle());
			// The text comes from the task name in definitions(), so the panel must render the
			// process model and not only the title.
			assertTrue(c.asWidget().getElement().getInnerText().contains("Check stock"));
			BPMNProjectInstance saved = (BPMNProjectInstance) c.getProjectInstance();
			// The definitions must come back as the same object, and the diagram as a different
			// object whose shape still reports the y of 20 given above.
			assertSame(defs, saved.getDefinitions());
			assertNotSame(diagram, saved.getBpmndiagram());
			assertEquals(20.0, saved.getBpmndiagram().getShapes().get(0).getY());
		}
	}

	public void testBPELExport() {
		ExecutableBPMNProjectType type = executable.getProjectType();
		// a new instance holds no process
		bus.fireEvent(new ExportProjectConfigurationCompleteEvent(new ExecutableBPMNProjectInstance(type), BPMNExportFormat.BPEL));
		// Nothing reached the handler uncancelled, so the export of the empty instance was stopped
		// and the page shows the validation message instead of the mapping page.
		assertTrue(passed.isEmpty());
		String page = Document.get().getBody().getInnerText();
		assertTrue(page.contains("Validation Failed"));
		assertFalse(page.contains("WSDL Mapping"));

		WSDLInfo wsdl = new WSDLInfo("urn:stock");
		PortTypeTO portType = new PortTypeTO("Stock");
		wsdl.addPortType(portType);
		for (String name : new String[] {"check", "reserve"}) {
			OperationTO o = new OperationTO(name, name + "Request");
			portType.addOperation(o);
			o.setParentPortType(portType);
		}
		DefinitionsBean defs = definitions();
		AssignmentPanel panel = new AssignmentPanel(defs, Collections.singletonList(wsdl));
		// The panel's first select element; its options are toggled below, and option 0 is the one
		// the final mapping assertion expects, check.
		NodeList<OptionElement> options = panel.getElement().getElementsByTagName("select").getItem(0).<SelectElement>cast().getOptions();
		final List<String> answers = new ArrayList<String>();
		AssignmentEndCallBack callback = new AssignmentEndCallBack() {
			public void onError(String message) {
				answers.add(message);
			}

			public void onMappingOK(Object result, boolean close) {
				answers.add("OK");
			}
		};
		BPELExportConfigurationPageChangeListener listener = new BPELExportConfigurationPageChangeListener(new BPMNDiagram("diagram"), type);
		// Three calls trace the rules: with no option selected the first error comes back, with
		// both selected the second, and with only option 0 selected the assignment passes with OK.
		listener.onAssignmentEnd("user", defs, panel, callback);
		options.getItem(0).setSelected(true);
		options.getItem(1).setSelected(true);
		listener.onAssignmentEnd("user", defs, panel, callback);
		options.getItem(1).setSelected(false);
		listener.onAssignmentEnd("user", defs, panel, callback);
		assertEquals("Each task must be mapped to a WSDL operation.", answers.get(0));
		assertEquals("Each task must be mapped to exactly one WSDL operation.", answers.get(1));
		assertEquals("OK", answers.get(2));
		// The passing assignment fired an export event that reached the handler uncancelled, so it
		// is the first entry.
		IExportProjectConfigurationCompleteEvent export = (IExportProjectConfigurationCompleteEvent) passed.get(0);
		assertEquals(BPMNExportFormat.BPEL, export.getFormat());
		BPELExportMetaData data = (BPELExportMetaData) export.getProjectInstance().getExportData();
		assertSame(portType.getOperations().get(0), data.getMapping().get("task"));
	}

	/**
	 * Builds one process, id process and named Orders, with a start event and a service task; the
	 * task's id task and its name Check stock are what the tests look for.
	 */
	private static DefinitionsBean definitions() {
		DefinitionsBean defs = new DefinitionsBean("defs");
		ProcessBean process = new ProcessBean("process", "Orders");
		process.getFlowNodes().add(new EventBean("start", "Start", EventBean.START, false));
		process.getFlowNodes().add(new ServiceTaskBean("task", "Check stock"));
		defs.getProcesses().add(process);
		return defs;
	}

	/**
	 * Types the name into the open wizard's field and clicks Finish.
	 */
	private static void finishWizard(String name) {
		InputElement field = find("input", "projectName").cast();
		field.setValue(name);
		// Setting the value from script raises no change event, so one is dispatched; a GWT
		// TextBox reports a new value to its handlers only through such an event.
		field.dispatchEvent(Document.get().createChangeEvent());
		find("button", "Finish").<ButtonElement>cast().click();
	}

	private static Element find(String tag, String key) {
		NodeList<Element> all = Document.get().getElementsByTagName(tag);
		for (int i = 0; i < all.getLength(); i++) {
			// Matches either the name attribute or the whole inner text. If several elements
			// match, the first in document order is used, and a miss fails the test with the tag
			// and key.
			if (key.equals(all.getItem(i).getAttribute("name")) || key.equals(all.getItem(i).getInnerText())) {
				return all.getItem(i);
			}
		}
		throw new AssertionError("no " + tag + " " + key);
	}
}
