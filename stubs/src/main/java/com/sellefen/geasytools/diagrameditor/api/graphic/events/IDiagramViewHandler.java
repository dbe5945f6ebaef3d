// Stand-in for the maker's diagram editor API: told when the view or one of its elements changes.
package com.sellefen.geasytools.diagrameditor.api.graphic.events;

public interface IDiagramViewHandler {

	void onUpdate(IDiagramViewUpdateEvent event);

	void onElementUpdate(IDiagramElementViewUpdateEvent event);
}
