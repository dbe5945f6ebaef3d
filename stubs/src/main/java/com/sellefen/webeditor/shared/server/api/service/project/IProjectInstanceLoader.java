// Stand-in for the web editor's server API: reads project files into instances.
package com.sellefen.webeditor.shared.server.api.service.project;

import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;
import java.util.List;

public interface IProjectInstanceLoader {

	List<IProjectInstance> getProjectInstances(List<File> projectFiles, IProjectInstanceFormat projectFilesFormat) throws ServiceException;
}
