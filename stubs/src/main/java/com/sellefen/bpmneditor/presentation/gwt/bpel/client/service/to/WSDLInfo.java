// Stand-in for the maker's WSDL transfer objects: a WSDL document's namespace and port types.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;
import java.util.*;

public class WSDLInfo implements Serializable {

	private String namespace;
	private ArrayList<PortTypeTO> portTypes = new ArrayList<PortTypeTO>();

	protected WSDLInfo() {
	}

	public WSDLInfo(String namespace) {
		this.namespace = namespace;
	}

	public String getNamespace() {
		return namespace;
	}

	public List<PortTypeTO> getPortTypes() {
		return portTypes;
	}

	public void addPortType(PortTypeTO portType) {
		portTypes.add(portType);
		portType.setWSDLInfo(this);
	}
}
