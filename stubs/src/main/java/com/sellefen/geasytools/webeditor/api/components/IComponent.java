// Stand-in for the web editor's API: a component the layout places in one of its placeholders.
package com.sellefen.geasytools.webeditor.api.components;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.ui.IsWidget;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;

public interface IComponent extends IsWidget {

	String getId();

	IPlaceHolder getPlaceHolder();

	void setPlaceHolder(IPlaceHolder placeHolder);

	void setTitle(String title);

	IQualifiedName getQualifiedName();

	void fireEvent(GwtEvent<?> event);

	void addHandler(IComponentHandler handler);

	void show();

	void hide();

	boolean isVisible();
}
