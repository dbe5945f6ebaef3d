// Stand-in for the maker's diagram editor API: the editable properties of the drawn diagram.
package com.sellefen.geasytools.diagrameditor.api.graphic;

public interface IEditorModel {

	String getName();
}
