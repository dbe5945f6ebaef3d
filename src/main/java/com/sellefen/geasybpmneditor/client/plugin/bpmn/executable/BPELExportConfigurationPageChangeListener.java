/*
 * Completes the mapping step of a BPEL export. After the user assigns WSDL operations in the
 * assignment panel, it checks the assignment and reduces it to one operation per key. It then
 * wraps the diagram, the definitions and the mapping in a new executable project instance. That
 * instance goes out as a BPEL export-complete event through ExecutableBPMNProjectPlugin.addEvent,
 * which marks it so the plugin's handler lets it pass instead of intercepting it again.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EventBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentEndCallBack;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentPanel;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.BPELExportPageChangeListener;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;

import java.util.HashMap;
import java.util.List;

public class BPELExportConfigurationPageChangeListener extends BPELExportPageChangeListener {
	
	private IBPMNDiagram diagram;
	private ExecutableBPMNProjectType projectType;
	
	public BPELExportConfigurationPageChangeListener(IBPMNDiagram diagram, ExecutableBPMNProjectType type) {
		this.diagram = diagram;
		this.projectType = type;
	}

	@Override
	public void onAssignmentEnd(String userId, DefinitionsBean defs,
			AssignmentPanel assignmentPanel,
			AssignmentEndCallBack callback) {
		// The checks stop at the first failure and report it through callback.onError. onMappingOK
		// is reached only when every check passes.
		if(!assignmentPanel.areAllMapped(TaskBean.class)) {
			callback.onError("Each task must be mapped to a WSDL operation.");
			return;
		}
		if(!assignmentPanel.areAllMapped(EventBean.class)) {
			callback.onError("Each message event must be mapped to a WSDL operation.");
			return;
		}
		
		HashMap<String, List<Object>> mapping = assignmentPanel.getMapping();
		for(List<Object> l : mapping.values()) {
			// A key fails if its list is null, empty or holds more than one entry. For example, a
			// task mapped to two operations has a list of size 2 and ends the method here.
			if(l != null && l.size() == 1) {
				//do nothing
			}else {
				callback.onError("Each task must be mapped to exactly one WSDL operation.");
				return;
			}
		}
		// Element 0 is taken without a check because the loop above ensured that each list has
		// exactly one entry. The cast expects the panel to store WSDLMappingObject values.
		HashMap<String, WSDLMappingObject> map = new HashMap<String, WSDLMappingObject>();
		for(String key : mapping.keySet()) {
			map.put(key, (WSDLMappingObject) mapping.get(key).get(0));
		}
		// A fresh instance is built, carrying the diagram and type given to the constructor and
		// the definitions passed to this call.
		ExecutableBPMNProjectInstance pi = new ExecutableBPMNProjectInstance(projectType);
		pi.setBpmndiagram(diagram);
		pi.setDefinitions(defs);
		
		BPELExportMetaData data = new BPELExportMetaData();
		data.setUserId(userId);
		data.setMapping(map);
		pi.setExportData(data);
		ExportProjectConfigurationCompleteEvent e = new ExportProjectConfigurationCompleteEvent(pi, BPMNExportFormat.BPEL);
		// addEvent records the event in the plugin's sent set before firing it, so the shared
		// handler treats it as already mapped rather than cancelling it and opening another
		// mapping window.
		ExecutableBPMNProjectPlugin.addEvent(e);
		callback.onMappingOK(null, true);
	}

}
