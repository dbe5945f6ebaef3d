/*
 * Sets the shared settings of every executable BPMN project type: BPMN as its native format, the
 * server writer class name, BPMN and BPEL as export formats, and BPMN as its only import format.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.project.ProjectType;

import java.util.ArrayList;
import java.util.List;

public abstract class ExecutableBPMNProjectType extends ProjectType {

	public ExecutableBPMNProjectType(String id, String name, String description) {
		super(id, name, description);

		setFormat(BPMNExportFormat.BPMN);
		
		setWriterQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNProjectInstanceWriter");

		List<IProjectInstanceFormat> exportFormats = new ArrayList<IProjectInstanceFormat>();
		exportFormats.add(BPMNExportFormat.BPMN);
		// A BPEL export of an executable instance is caught by ExecutableBPMNProjectPlugin's
		// handler, which runs validation and mapping first.
		exportFormats.add(BPMNExportFormat.BPEL);
		setExportFormats(exportFormats);
		
		List<IProjectInstanceFormat> importFormats = new ArrayList<IProjectInstanceFormat>();
		importFormats.add(BPMNExportFormat.BPMN);
		setImportFormats(importFormats);
	}
}
