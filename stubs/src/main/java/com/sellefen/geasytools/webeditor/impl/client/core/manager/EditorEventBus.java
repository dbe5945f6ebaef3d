// Stand-in for the web editor's event bus, on GWT's HandlerManager.
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.google.gwt.event.shared.*;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ProjectConfigurationCompleteEvent;

public class EditorEventBus implements IEditorEventBus {

	private HandlerManager handlerManager = new HandlerManager(this);

	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
	}

	public void addProjectConfigurationHandler(IProjectConfigurationHandler handler) {
		handlerManager.addHandler(ProjectConfigurationCompleteEvent.TYPE, handler);
	}
}
