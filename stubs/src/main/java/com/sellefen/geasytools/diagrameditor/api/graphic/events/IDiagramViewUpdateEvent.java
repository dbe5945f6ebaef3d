// Stand-in for the maker's diagram editor API: the diagram view has changed.
package com.sellefen.geasytools.diagrameditor.api.graphic.events;

public interface IDiagramViewUpdateEvent {
}
