// Stand-in for the web editor's API: the view that configures a new project of a plug-in.
package com.sellefen.geasytools.webeditor.api.project.configuration.view;

import com.google.gwt.user.client.ui.IsWidget;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;

public interface INewProjectConfigurationView extends IsWidget {

	void open();

	void close();

	void refresh();

	void startProcessing();

	void stopProcessing();

	IProjectPlugin getProjectPlugin();
}
