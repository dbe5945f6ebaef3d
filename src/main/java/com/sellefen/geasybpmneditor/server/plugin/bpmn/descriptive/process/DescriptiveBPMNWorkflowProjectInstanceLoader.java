/*
 * Turns each project file into a descriptive BPMN instance by reading it with
 * ExecutableBPMNFileReader in the given format; the instance type comes from createProjectType,
 * which subclasses override to change it.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.descriptive.process;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.process.DescriptiveBPMNPrivateProcessProjectType;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNFileReader;
import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;

import java.io.File;
import java.util.*;

/**
 * Loads descriptive BPMN private-process project instances, one per file in the order given.
 */
public class DescriptiveBPMNWorkflowProjectInstanceLoader implements IProjectInstanceLoader {

	public List<IProjectInstance> getProjectInstances(List<File> projectFiles, IProjectInstanceFormat projectFilesFormat) throws ServiceException {
		List<IProjectInstance> instances = new ArrayList<IProjectInstance>();
		for (File file : projectFiles) {
			// A fresh reader per file keeps one file's definitions and diagram from carrying over
			// to the next.
			ExecutableBPMNFileReader reader = new ExecutableBPMNFileReader();
			try {
				reader.readFile(file, projectFilesFormat);
			} catch (Exception e) {
				// The first unreadable file aborts the whole load and drops the instances already
				// built; only the exception's message is kept.
				throw new ServiceException(e.getMessage());
			}
			DescriptiveBPMNProjectInstance instance = new DescriptiveBPMNProjectInstance(createProjectType());
			instance.setDefinitions(reader.getDefinitions());
			instance.setBpmndiagram(reader.getDiagram());
			// Restores the name that writeProjectFile stored in the definitions.
			instance.setName(reader.getDefinitions().getName());
			instances.add(instance);
		}
		return instances;
	}

	/**
	 * The type of the instances loaded.
	 */
	protected DescriptiveBPMNProjectType createProjectType() {
		// Called once per instance, so each instance gets its own type object.
		return new DescriptiveBPMNPrivateProcessProjectType();
	}
}
