// Stand-in for the web editor's API: an export has been configured; a handler may cancel it.
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

public interface IExportProjectConfigurationCompleteEvent extends IProjectConfigurationCompleteEvent {

	IProjectInstanceFormat getFormat();

	void cancel();

	boolean isCancelled();
}
