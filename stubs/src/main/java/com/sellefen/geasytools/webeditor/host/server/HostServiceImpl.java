// Stand-in for the web editor's project service: runs the loaders and writers by their names.
package com.sellefen.geasytools.webeditor.host.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.sellefen.geasytools.webeditor.host.client.HostService;
import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.shared.server.api.service.project.*;

import java.io.File;
import java.util.*;

public class HostServiceImpl extends RemoteServiceServlet implements HostService {

	private File projectsDir;

	public HostServiceImpl(File projectsDir) {
		this.projectsDir = projectsDir;
	}

	public ArrayList<String> listFiles() {
		ArrayList<String> names = new ArrayList<String>();
		for (File f : projectsDir.listFiles()) {
			if (f.isFile()) {
				names.add(f.getName());
			}
		}
		Collections.sort(names);
		return names;
	}

	public ArrayList<IProjectInstance> open(String fileName, String loaderQname, IProjectInstanceFormat format) throws ServiceException {
		IProjectInstanceLoader loader = (IProjectInstanceLoader) create(loaderQname);
		return new ArrayList<IProjectInstance>(loader.getProjectInstances(Collections.singletonList(new File(projectsDir, fileName)), format));
	}

	public String save(IProjectInstance instance) throws ServiceException {
		return writer(instance).writeProjectFile(instance, projectsDir).getName();
	}

	public String export(IProjectInstance instance, IProjectInstanceFormat format) throws ServiceException {
		IProjectInstanceWriter writer = writer(instance);
		File nativeFile = writer.writeProjectFile(instance, projectsDir);
		return writer.writeProjectFile(nativeFile, instance.getExportData(), format, projectsDir).getName();
	}

	private static IProjectInstanceWriter writer(IProjectInstance instance) throws ServiceException {
		return (IProjectInstanceWriter) create(instance.getProjectType().getWriterQname());
	}

	private static Object create(String qname) throws ServiceException {
		try {
			return Class.forName(qname).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new ServiceException("Cannot create " + qname + ": " + e);
		}
	}
}
