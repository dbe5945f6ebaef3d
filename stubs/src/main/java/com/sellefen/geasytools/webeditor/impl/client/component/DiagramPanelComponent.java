// Stand-in for the web editor's base of content panels that edit a diagram.
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.google.gwt.user.client.ui.Composite;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;

public abstract class DiagramPanelComponent extends Composite implements IContentPanelComponent {

	public abstract IDiagramView getDiagramView();
}
