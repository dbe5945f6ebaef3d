// Stand-in for the web editor's API: a place in the layout that shows components.
package com.sellefen.geasytools.webeditor.api.layout;

import com.google.gwt.event.shared.GwtEvent;

public interface IPlaceHolder {

	void fireEvent(GwtEvent<?> event);
}
