// Stand-in for the web editor's layout: a component and the placeholder position it goes to.
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.*;
import com.sellefen.geasytools.webeditor.api.layout.DefaultPlaceHolderPositions;

public class ComponentDispatcherCommand implements IComponentDispatcherCommand {

	private IComponent component;
	private DefaultPlaceHolderPositions position;

	public ComponentDispatcherCommand(IComponent component, DefaultPlaceHolderPositions position) {
		this.component = component;
		this.position = position;
	}

	public IComponent getComponent() {
		return component;
	}

	public DefaultPlaceHolderPositions getPosition() {
		return position;
	}
}
