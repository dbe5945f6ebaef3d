/*
 * Extends the BPMN project instance with optional BPEL export data and narrows its project type to
 * the executable one.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;

public class ExecutableBPMNProjectInstance extends BPMNProjectInstance {
	
	private BPELExportMetaData exportData;

	protected ExecutableBPMNProjectInstance() {}
	
	public ExecutableBPMNProjectInstance(ExecutableBPMNProjectType type) {
		super(type);
		this.exportData = null;
		// getProjectType casts the inherited type field, so that field must hold an
		// ExecutableBPMNProjectType.
		this.type = type;
	}
	
	@Override
	public IProjectInstanceMetaData getExportData() {
		// Returns null until setExportData is called, which
		// BPELExportConfigurationPageChangeListener does once mapping succeeds.
		return exportData;
	}
	
	public void setExportData(BPELExportMetaData exportData) {
		this.exportData = exportData;
	}

	@Override
	public ExecutableBPMNProjectType getProjectType() {
		return (ExecutableBPMNProjectType) type;
	}
}
