/*
 * Base plugin for descriptive BPMN project kinds. It keeps the project type and one new-project
 * configuration view, built once in the constructor. The event bus is held for that view, which
 * fires its completion event through getEventBus.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.plugin.Plugin;

public abstract class DescriptiveBPMNProjectPlugin extends Plugin implements IProjectPlugin {
	
	private DescriptiveBPMNProjectType projectType;

	private NewDescriptiveBPMNProjectConfigurationView newBPMNProjectConfigurationView;
	
	private IEditorEventBus eventBus;

	public DescriptiveBPMNProjectPlugin(DescriptiveBPMNProjectType type){
		this.projectType = type;
		// Must follow the type assignment, because the view's constructor calls getProjectType on
		// this plugin to create its first instance and window title.
		this.newBPMNProjectConfigurationView = new NewDescriptiveBPMNProjectConfigurationView(this);
	}

	@Override
	public DescriptiveBPMNProjectType getProjectType(){
		return this.projectType;
	}
	
	public String getName() {
		return null;
	}
	
	public INewProjectConfigurationView getConfigurationView(){
		return this.newBPMNProjectConfigurationView;
	}

	/**
	 * Until this is called the bus is null, and finishing the configuration wizard would throw a
	 * NullPointerException.
	 */
	public void setEventBus(IEditorEventBus eventBus) {
		this.eventBus = eventBus;
	}

	public IEditorEventBus getEventBus() {
		return this.eventBus;
	}

}
