// Stand-in for the maker's WSDL transfer objects: an operation, its input and output messages.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.util.*;

public class OperationTO implements WSDLMappingObject {

	private String name;
	private String input;
	private ArrayList<String> outputs = new ArrayList<String>();
	private PortTypeTO parentPortType;

	protected OperationTO() {
	}

	public OperationTO(String name, String input) {
		this.name = name;
		this.input = input;
	}

	public String getName() {
		return name;
	}

	public String getInput() {
		return input;
	}

	public List<String> getOutputs() {
		return outputs;
	}

	public void addOutput(String output) {
		outputs.add(output);
	}

	public PortTypeTO getParentPortType() {
		return parentPortType;
	}

	public void setParentPortType(PortTypeTO parentPortType) {
		this.parentPortType = parentPortType;
	}

	@Override
	public String toString() {
		return parentPortType == null ? name : parentPortType.getName() + "." + name;
	}
}
