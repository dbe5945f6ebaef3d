// Stand-in for the web editor's events: the type all project configuration events share.
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.google.gwt.event.shared.GwtEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.*;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public abstract class ProjectConfigurationCompleteEvent extends GwtEvent<IProjectConfigurationHandler> implements IProjectConfigurationCompleteEvent {

	public static final Type<IProjectConfigurationHandler> TYPE = new Type<IProjectConfigurationHandler>();

	private IProjectInstance projectInstance;

	public ProjectConfigurationCompleteEvent(IProjectInstance projectInstance) {
		this.projectInstance = projectInstance;
	}

	public IProjectInstance getProjectInstance() {
		return projectInstance;
	}

	@Override
	public Type<IProjectConfigurationHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(IProjectConfigurationHandler handler) {
		handler.onConfigurationComplete(this);
	}
}
