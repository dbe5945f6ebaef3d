/*
 * Base plugin for executable BPMN projects that puts validation and WSDL mapping in front of BPEL
 * exports. A single static handler, registered on a static event bus, cancels any BPEL export
 * event for an executable instance that it did not produce itself. It then validates the
 * definitions and opens a mapping window. When mapping succeeds, the listener fires a new export
 * event through addEvent, which records it in sentByWindow so the handler lets it through once.
 * setEventBus must run before addEvent or getEventBus is used, because both read the static bus.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.IdGenerator;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.ui.MappingWindow;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterDescription;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation.BPELTransformationValidationException;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation.BPELTransformationValidator;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.impl.client.plugin.Plugin;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;
import com.gwtext.client.widgets.MessageBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExecutableBPMNProjectPlugin extends Plugin implements IProjectPlugin {

	private ExecutableBPMNProjectType projectType;
	private NewExecutableBPMNProjectConfigurationView view;
	
	private static IProjectConfigurationHandler handler = null;
	private static IEditorEventBus eventBus;
	/**
	 * Holds events fired by addEvent that the handler has not yet seen. Membership uses the
	 * events' equals and hashCode, and the set is shared by every plugin instance.
	 */
	private static Set<IExportProjectConfigurationCompleteEvent> sentByWindow = new HashSet<IExportProjectConfigurationCompleteEvent>();
	
	public ExecutableBPMNProjectPlugin(ExecutableBPMNProjectType type) {
		this.projectType = type;
		// The view reads the project type from this plugin in its constructor, so projectType must
		// be assigned before this line.
		this.view = new NewExecutableBPMNProjectConfigurationView(this);
	}
	
	@Override
	public INewProjectConfigurationView getConfigurationView() {
		return view;
	}

	@Override
	public ExecutableBPMNProjectType getProjectType() {
		return projectType;
	}

	@Override
	public String getName() {
		return null;
	}
	
	public static void addEvent(ExportProjectConfigurationCompleteEvent e) {
		// The event is recorded before it is fired, so a bus that delivers it at once already
		// finds it marked. A NullPointerException follows if no bus has been set.
		sentByWindow.add(e);
		eventBus.fireEvent(e);
	}
	
	/**
	 * The bus is static, so the last plugin to set it is the one all plugins use. The shared
	 * handler is registered once on each new bus.
	 */
	public void setEventBus(IEditorEventBus eventBus) {
		if(ExecutableBPMNProjectPlugin.eventBus == eventBus) return;
		ExecutableBPMNProjectPlugin.eventBus = eventBus;
		ExecutableBPMNProjectPlugin.eventBus.addProjectConfigurationHandler(getHandler());
	}
	
	public static IEditorEventBus getEventBus() {
		return eventBus;
	}
	
	public static IProjectConfigurationHandler getHandler() {
		// Created once on first use and reused, so every plugin and bus share one handler and one
		// sentByWindow set.
		if(handler == null){
			handler = new IProjectConfigurationHandler() {
				
				@Override
				public void onConfigurationComplete(
						IProjectConfigurationCompleteEvent event) {
					// Configuration events that are not export events pass through untouched.
					if(event instanceof IExportProjectConfigurationCompleteEvent) {
						IExportProjectConfigurationCompleteEvent eepc = (IExportProjectConfigurationCompleteEvent) event;
						// An event produced by addEvent is removed on its first arrival and left
						// alone, so the export goes on. A second delivery of the same executable
						// BPEL event would fall into the branch below and be cancelled.
						if(sentByWindow.contains(eepc)) {
							sentByWindow.remove(eepc);
						}else if(eepc.getProjectInstance() instanceof ExecutableBPMNProjectInstance && eepc.getFormat().equals(BPMNExportFormat.BPEL)) {
							// cancel runs before validation, so the original event is cancelled on
							// every path, including the early returns below. Only the event fired
							// again after mapping carries the export forward.
							eepc.cancel();
							ExecutableBPMNProjectInstance pi = (ExecutableBPMNProjectInstance) eepc.getProjectInstance();
							try {
								// A validation failure shows all collected messages, and any other
								// exception shows its own message. Both end the flow before the
								// mapping window opens.
								new BPELTransformationValidator().validate((DefinitionsBean) pi.getDefinitions());
							} catch (BPELTransformationValidationException e) {
								MessageBox.alert("Validation Failed", e.getAllErrorsMessage());
								return;
							} catch (Exception e) {
								MessageBox.alert("Validation Error", "An error occured during the validation. "+e.getMessage());
								return;
							}
							// The window gets a list with one repository description, a fresh
							// unique id, and a listener bound to this instance's diagram and type,
							// which builds the export instance when mapping ends.
							List<FileRepositoryDescription> l = new ArrayList<FileRepositoryDescription>();
							l.add(new PetalsMasterDescription());
							new MappingWindow((DefinitionsBean) pi.getDefinitions(), IdGenerator.createUniqueId(), new BPELExportConfigurationPageChangeListener(pi.getBpmndiagram(), pi.getProjectType()), l).show();
						}
					}
				}
			};
		}
        return handler;
    }

}
