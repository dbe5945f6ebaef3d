// Stand-in for the web editor's layout events: a component has been shown.
package com.sellefen.geasytools.webeditor.impl.client.layout.events;

import com.google.gwt.event.shared.GwtEvent;
import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;

public class ComponentShownEvent extends GwtEvent<IComponentHandler> {

	public static final Type<IComponentHandler> TYPE = new Type<IComponentHandler>();

	private IComponent component;

	public ComponentShownEvent(IComponent component) {
		this.component = component;
	}

	@Override
	public Type<IComponentHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(IComponentHandler handler) {
		handler.onShown(component);
	}
}
