// Stand-in for the maker's diagram editor: a diagram that does not fit its model.
package com.sellefen.geasytools.diagrameditor.impl.validation;

public class DiagramValidationException extends Exception {

	public DiagramValidationException(String message) {
		super(message);
	}
}
