// Stand-in for the maker's BPEL export: the rules that definitions break for a BPEL export.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation;

import java.util.List;

public class BPELTransformationValidationException extends Exception {

	private List<String> errors;

	public BPELTransformationValidationException(List<String> errors) {
		super(errors.get(0));
		this.errors = errors;
	}

	public String getAllErrorsMessage() {
		StringBuilder s = new StringBuilder();
		for (String e : errors) {
			s.append(s.length() == 0 ? "" : "\n").append(e);
		}
		return s.toString();
	}
}
