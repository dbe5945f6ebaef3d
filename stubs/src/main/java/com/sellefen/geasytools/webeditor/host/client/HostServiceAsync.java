// Stand-in for the web editor's project service, as the page calls it.
package com.sellefen.geasytools.webeditor.host.client;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sellefen.webeditor.api.domain.project.*;

import java.util.ArrayList;

public interface HostServiceAsync {

	void listFiles(AsyncCallback<ArrayList<String>> callback);

	void open(String fileName, String loaderQname, IProjectInstanceFormat format, AsyncCallback<ArrayList<IProjectInstance>> callback);

	void save(IProjectInstance instance, AsyncCallback<String> callback);

	void export(IProjectInstance instance, IProjectInstanceFormat format, AsyncCallback<String> callback);
}
