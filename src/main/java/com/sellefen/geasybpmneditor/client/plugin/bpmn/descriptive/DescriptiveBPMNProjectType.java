/*
 * Base type for descriptive BPMN projects: subclasses pass id, name and description, and this
 * constructor fixes the native format, the server-side writer and the formats offered for export
 * and import.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.project.ProjectType;

import java.util.*;

public abstract class DescriptiveBPMNProjectType extends ProjectType {

	public DescriptiveBPMNProjectType(String id, String name, String description) {
		super(id, name, description);

		// BPMN is the native format; XPDL is offered for export and import, BPEL is not offered.
		setFormat(BPMNExportFormat.BPMN);

		// The writer is looked up by its qualified class name as a string, so moving or renaming
		// DescriptiveBPMNProjectInstanceWriter means changing this literal too.
		setWriterQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.DescriptiveBPMNProjectInstanceWriter");

		List<IProjectInstanceFormat> formats = new ArrayList<IProjectInstanceFormat>();
		formats.add(BPMNExportFormat.BPMN);
		formats.add(BPMNExportFormat.XPDL);
		setExportFormats(formats);
		setImportFormats(formats);
	}
}
