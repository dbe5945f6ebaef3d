/*
 * Checks how the inherited editor event bus delivers export-configuration events when one handler
 * cancels an event and fires a new one from inside its own callback. Two EasyMock handlers are
 * registered in order. Each gets two scripted answers for the same matcher, and EasyMock uses
 * those answers in the order they were recorded. Firing event1 should produce this trace:
 * pluginHandler(event1), which cancels it and fires event2; pluginHandler(event2);
 * handler(event2); and only then handler(event1), still cancelled. So the nested event is fully
 * delivered before the outer one resumes, and a cancelled event still reaches later handlers.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.AbstractCommonManagerTest;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

import org.easymock.EasyMock;
import org.easymock.IAnswer;
import org.junit.Assert;
import org.junit.Test;

public class BPELExportBusBehaviorTest extends AbstractCommonManagerTest {

	/**
	 * Shared between the test body and the anonymous answers. event1 is set just before the first
	 * fire and event2 is created inside the first plugin answer, so each answer compares against
	 * whatever the field holds at call time.
	 */
	ExportProjectConfigurationCompleteEvent event1, event2;

	@Test
	public void testBehavior() {
		
		// Registered before handler, so the bus is expected to reach it first for each event.
		IProjectConfigurationHandler pluginHandler = EasyMock.createMock(IProjectConfigurationHandler.class);
		
		//add the BPEL project configurator first
		editorEventBus.addProjectConfigurationHandler(pluginHandler);
		
		IProjectConfigurationHandler handler = EasyMock.createMock(IProjectConfigurationHandler.class);
		editorEventBus.addProjectConfigurationHandler(handler);
		
		// First matching call: it receives event1, cancels it, then fires event2 on the same bus,
		// so the remaining expected calls all happen before this answer returns.
		pluginHandler.onConfigurationComplete(EasyMock.isA(ExportProjectConfigurationCompleteEvent.class));
		EasyMock.expectLastCall().andAnswer(
				new IAnswer<Object>() {
					
					@Override
					public Object answer() throws Throwable {
						
						Object[] arguments = EasyMock.getCurrentArguments();
						ExportProjectConfigurationCompleteEvent e = ((ExportProjectConfigurationCompleteEvent)arguments[0]);
						
						System.out.println("plugin 1");
						
						Assert.assertEquals(event1, e);
						
						e.cancel();
						Assert.assertTrue(e.isCancelled());
						
						event2 = new ExportProjectConfigurationCompleteEvent(EasyMock.createMock(IProjectInstance.class), BPMNExportFormat.BPEL);
						editorEventBus.fireEvent(event2);
						return null;
					}
				});
		
		// Second recorded call with the same matcher, used only after the first answer has been
		// consumed, so it runs for the nested event2, which must arrive uncancelled.
		pluginHandler.onConfigurationComplete(EasyMock.isA(ExportProjectConfigurationCompleteEvent.class));
		EasyMock.expectLastCall().andAnswer(
				new IAnswer<Object>() {
					
					@Override
					public Object answer() throws Throwable {
						
						Object[] arguments = EasyMock.getCurrentArguments();
						ExportProjectConfigurationCompleteEvent e = ((ExportProjectConfigurationCompleteEvent)arguments[0]);
						
						System.out.println("plugin 2");
						
						Assert.assertEquals(event2, e);
						
						Assert.assertFalse(e.isCancelled());
						
						return null;
					}
				});
		
		// Replay switches only pluginHandler; handler stays in record mode so its expectations can
		// still be added below.
		EasyMock.replay(pluginHandler);
		//EasyMock for the default handler
		//the plugin's (descriptive) configurator gets called again, but compare it to event2 and not event1
		handler.onConfigurationComplete(EasyMock.isA(ExportProjectConfigurationCompleteEvent.class));
		// The first call on handler must carry event2 uncancelled, because the nested dispatch
		// started by pluginHandler finishes before the bus moves on with event1.
		EasyMock.expectLastCall().andAnswer(
				new IAnswer<Object>() {
					
					@Override
					public Object answer() throws Throwable {
						
						Object[] arguments = EasyMock.getCurrentArguments();
						ExportProjectConfigurationCompleteEvent e = ((ExportProjectConfigurationCompleteEvent)arguments[0]);
						
						System.out.println("default 2");
						
						Assert.assertEquals(event2, e);
						
						Assert.assertFalse(e.isCancelled());
						
						return null;
					}
				});
		// The second call on handler gets event1 after the nested dispatch, and it must still be
		// marked cancelled, so the bus passes a cancelled event on to later handlers.
		handler.onConfigurationComplete(EasyMock.isA(ExportProjectConfigurationCompleteEvent.class));
		EasyMock.expectLastCall().andAnswer(
				new IAnswer<Object>() {
					
					@Override
					public Object answer() throws Throwable {
						
						Object[] arguments = EasyMock.getCurrentArguments();
						ExportProjectConfigurationCompleteEvent e = ((ExportProjectConfigurationCompleteEvent)arguments[0]);
						
						System.out.println("default 1");
						
						Assert.assertEquals(event1, e);
						
						Assert.assertTrue(e.isCancelled());
						
						return null;
					}
				});
		
		EasyMock.replay(handler);
		
		// event1 must be assigned before firing because the first plugin answer compares against
		// this field.
		event1 = new ExportProjectConfigurationCompleteEvent(EasyMock.createMock(IProjectInstance.class), BPMNExportFormat.BPEL);
		editorEventBus.fireEvent(event1);
		
		// Checks that handler received both recorded calls; pluginHandler's calls are checked only
		// through the assertions run inside its answers.
		EasyMock.verify(handler);
		
		
	}
	
}
