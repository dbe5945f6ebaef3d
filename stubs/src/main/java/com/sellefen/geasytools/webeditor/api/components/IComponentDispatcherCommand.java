// Stand-in for the web editor's API: a component and the placeholder position it goes to.
package com.sellefen.geasytools.webeditor.api.components;

import com.sellefen.geasytools.webeditor.api.layout.DefaultPlaceHolderPositions;

public interface IComponentDispatcherCommand {

	IComponent getComponent();

	DefaultPlaceHolderPositions getPosition();
}
