// Stand-in for the web editor's API: the central panel that edits one project instance.
package com.sellefen.geasytools.webeditor.api.components;

import com.google.gwt.user.client.ui.IsWidget;
import com.sellefen.geasytools.webeditor.api.components.menu.*;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

import java.util.List;

public interface IContentPanelComponent extends IsWidget {

	String getId();

	List<IComponentDispatcherCommand> getAssociatedComponentsDispatcherCommands();

	void loadProjectInstance(IProjectInstance projectInstance);

	IProjectInstance getProjectInstance();

	List<IMenuItem> getMenuItems();

	void onActionRequest(IMenuItemAction action);

	void enableMenuItemsByType(IMenuItemActionType type);

	void disableMenuItemsByType(IMenuItemActionType type);
}
