// Stand-in for the web editor's events: an export of a project to a format has been asked for.
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.webeditor.api.domain.project.*;

public class ExportProjectConfigurationCompleteEvent extends ProjectConfigurationCompleteEvent implements IExportProjectConfigurationCompleteEvent {

	private IProjectInstanceFormat format;
	private boolean cancelled = false;

	public ExportProjectConfigurationCompleteEvent(IProjectInstance projectInstance, IProjectInstanceFormat format) {
		super(projectInstance);
		this.format = format;
	}

	public IProjectInstanceFormat getFormat() {
		return format;
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
