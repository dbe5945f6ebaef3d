/*
 * Marks a BPEL user id and WSDL mapping as import-side transfer data. It adds only its two
 * constructors to the shared base class.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;

import java.util.Map;

public class BPELImportMetaData extends AbstractBPELTransferMetaData {

	protected BPELImportMetaData() {
	}

	public BPELImportMetaData(String userId,
			Map<String, WSDLMappingObject> mapping) {
		super(userId, mapping);
	}

}
