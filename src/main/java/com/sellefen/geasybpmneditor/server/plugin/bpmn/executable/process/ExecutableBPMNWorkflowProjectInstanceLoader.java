/*
 * Builds one executable BPMN private-process project instance per input file, in input order. Each
 * file is read by a single shared ExecutableBPMNFileReader, and the reader's definitions, diagram
 * and definitions name are copied into a new instance. Any exception ends the whole call as a
 * ServiceException, so callers never get a partial list.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.process;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.process.ExecutableBPMNPrivateProcessProjectType;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNFileReader;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExecutableBPMNWorkflowProjectInstanceLoader implements IProjectInstanceLoader {

    @Override
    public List< IProjectInstance > getProjectInstances(
        List< File > projectFiles,
        IProjectInstanceFormat projectFilesFormat ) throws ServiceException {

        ArrayList<IProjectInstance> instances = new ArrayList<IProjectInstance>();
        // create one project instance per file
        try {
            // One reader serves every file, so its getters must be called after each readFile and
            // before the next file is read.
            ExecutableBPMNFileReader reader = new ExecutableBPMNFileReader();
            for (File file : projectFiles){
            	reader.readFile(file, projectFilesFormat);
                ExecutableBPMNProjectInstance result = new ExecutableBPMNProjectInstance( new ExecutableBPMNPrivateProcessProjectType() );

                result.setDefinitions( reader.getDefinitions());
                result.setBpmndiagram(reader.getDiagram());
                // If the reader yields null definitions, the resulting NullPointerException is
                // caught below and turned into a ServiceException.
                result.setName(reader.getDefinitions().getName());
                instances.add(result);
            }
            return instances;
        } catch( Exception e ) {
            e.printStackTrace();
            // Only the message is passed on, so the cause's stack trace survives solely in the
            // printed output above.
            throw new ServiceException( e.getMessage() );
        }
    }
}
