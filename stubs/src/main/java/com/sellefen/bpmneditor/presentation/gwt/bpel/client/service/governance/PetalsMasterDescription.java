// Stand-in for a service registry (a server): services.wsdl of the host's projects folder.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance;

import com.google.gwt.core.client.GWT;
import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;

public class PetalsMasterDescription extends FileRepositoryDescription {

	public PetalsMasterDescription() {
		super(GWT.getModuleBaseURL() + "projects/services.wsdl");
	}
}
