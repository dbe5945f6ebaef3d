// Stand-in for the web editor's server API: writes project files and their exports.
package com.sellefen.webeditor.shared.server.api.service.project;

import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;

public interface IProjectInstanceWriter {

	File writeProjectFile(IProjectInstance instance, File dir) throws ServiceException;

	File writeProjectFile(File nativeFile, IProjectInstanceFormat format, File dir) throws ServiceException;

	File writeProjectFile(File nativeFile, IProjectInstanceMetaData metaData, IProjectInstanceFormat format, File dir) throws ServiceException;
}
