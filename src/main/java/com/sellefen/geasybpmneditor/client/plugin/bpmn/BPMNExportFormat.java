package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

/**
 * The formats BPMN projects are read and written in. BPMN is the native one.
 */
public enum BPMNExportFormat implements IProjectInstanceFormat {
	/**
	 * Descriptive projects export BPMN and XPDL, and the executable writer exports BPEL.
	 */
	BPMN, XPDL, BPEL
}
