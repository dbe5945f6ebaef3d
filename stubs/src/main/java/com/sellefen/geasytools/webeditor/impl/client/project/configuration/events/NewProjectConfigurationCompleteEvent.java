// Stand-in for the web editor's events: a new project has been configured and is to be opened.
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public class NewProjectConfigurationCompleteEvent extends ProjectConfigurationCompleteEvent {

	public NewProjectConfigurationCompleteEvent(IProjectInstance projectInstance) {
		super(projectInstance);
	}
}
