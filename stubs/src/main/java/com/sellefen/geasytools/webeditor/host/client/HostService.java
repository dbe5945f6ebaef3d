// Stand-in for the web editor's project service.
package com.sellefen.geasytools.webeditor.host.client;

import com.google.gwt.user.client.rpc.*;
import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.util.ArrayList;

@RemoteServiceRelativePath("service")
public interface HostService extends RemoteService {

	ArrayList<String> listFiles();

	ArrayList<IProjectInstance> open(String fileName, String loaderQname, IProjectInstanceFormat format) throws ServiceException;

	String save(IProjectInstance instance) throws ServiceException;

	String export(IProjectInstance instance, IProjectInstanceFormat format) throws ServiceException;
}
