// Stand-in for the maker's WSDL transfer objects: what a task or message event can be mapped to.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;

public interface WSDLMappingObject extends Serializable {
}
