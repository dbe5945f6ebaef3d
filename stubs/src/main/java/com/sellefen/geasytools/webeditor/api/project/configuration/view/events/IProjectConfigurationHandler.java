// Stand-in for the web editor's API: told when a project has been configured.
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.google.gwt.event.shared.EventHandler;

public interface IProjectConfigurationHandler extends EventHandler {

	void onConfigurationComplete(IProjectConfigurationCompleteEvent event);
}
