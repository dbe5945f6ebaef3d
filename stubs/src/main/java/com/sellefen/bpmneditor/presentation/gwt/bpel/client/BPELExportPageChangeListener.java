// Stand-in for the maker's BPEL export: told when the WSDL mapping is done.
package com.sellefen.bpmneditor.presentation.gwt.bpel.client;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.mapping.client.ui.assign.*;

public abstract class BPELExportPageChangeListener {

	public abstract void onAssignmentEnd(String userId, DefinitionsBean defs, AssignmentPanel assignmentPanel, AssignmentEndCallBack callback);
}
