// Stand-in for the web editor's API: the bus that carries the editor's events to its handlers.
package com.sellefen.geasytools.webeditor.api.core.events;

import com.google.gwt.event.shared.GwtEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;

public interface IEditorEventBus {

	void fireEvent(GwtEvent<?> event);

	void addProjectConfigurationHandler(IProjectConfigurationHandler handler);
}
