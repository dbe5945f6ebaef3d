// Stand-in for the web editor's API: a project has been configured.
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public interface IProjectConfigurationCompleteEvent {

	IProjectInstance getProjectInstance();
}
