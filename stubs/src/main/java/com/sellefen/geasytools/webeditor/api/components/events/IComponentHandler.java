// Stand-in for the web editor's API: told when a component is shown or hidden.
package com.sellefen.geasytools.webeditor.api.components.events;

import com.google.gwt.event.shared.EventHandler;
import com.sellefen.geasytools.webeditor.api.components.IComponent;

public interface IComponentHandler extends EventHandler {

	void onShown(IComponent component);

	void onHidden(IComponent component);
}
