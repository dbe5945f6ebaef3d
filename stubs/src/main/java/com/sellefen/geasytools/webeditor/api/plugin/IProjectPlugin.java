// Stand-in for the web editor's API: a plug-in that brings one project type to the editor.
package com.sellefen.geasytools.webeditor.api.plugin;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.webeditor.api.domain.project.*;

public interface IProjectPlugin {

	INewProjectConfigurationView getConfigurationView();

	IProjectType getProjectType();

	String getName();

	IContentPanelComponent getContentPanelComponent(IProjectInstance projectInstance);

	String getProjectInstanceLoaderType(IProjectType projectType);

	void setEventBus(IEditorEventBus eventBus);
}
