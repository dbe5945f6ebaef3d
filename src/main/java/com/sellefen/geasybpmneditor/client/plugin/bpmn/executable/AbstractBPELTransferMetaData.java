/*
 * Holds the data carried with a BPEL transfer, a user id and a map from keys to WSDL mapping
 * objects, for the export and import metadata subclasses.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBPELTransferMetaData implements IProjectInstanceMetaData {
	
	/**
	 * The no-argument constructor starts with an empty map, but the other constructor and the
	 * setter store the caller's map as given, null included.
	 */
	private Map<String, WSDLMappingObject> mapping;
	private String userId;
	
	protected AbstractBPELTransferMetaData() {
		mapping = new HashMap<String, WSDLMappingObject>();
	}

	public AbstractBPELTransferMetaData(String userId, Map<String, WSDLMappingObject> mapping) {
		this.mapping = mapping;
		this.userId = userId;
	}

	public void setMapping(Map<String, WSDLMappingObject> mapping) {
		this.mapping = mapping;
	}

	public Map<String, WSDLMappingObject> getMapping() {
		return mapping;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
