// Stand-in for the maker's WSDL transfer objects: a port type and its operations.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;
import java.util.*;

public class PortTypeTO implements Serializable {

	private String name;
	private WSDLInfo wsdlInfo;
	private ArrayList<OperationTO> operations = new ArrayList<OperationTO>();

	protected PortTypeTO() {
	}

	public PortTypeTO(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public WSDLInfo getWSDLInfo() {
		return wsdlInfo;
	}

	void setWSDLInfo(WSDLInfo wsdlInfo) {
		this.wsdlInfo = wsdlInfo;
	}

	public List<OperationTO> getOperations() {
		return operations;
	}

	public void addOperation(OperationTO operation) {
		operations.add(operation);
	}
}
