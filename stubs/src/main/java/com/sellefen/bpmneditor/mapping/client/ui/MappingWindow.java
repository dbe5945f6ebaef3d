// Stand-in for the maker's mapping window: maps tasks and message events to WSDL operations.
package com.sellefen.bpmneditor.mapping.client.ui;

import com.google.gwt.event.dom.client.*;
import com.google.gwt.http.client.*;
import com.google.gwt.user.client.ui.*;
import com.google.gwt.xml.client.*;
import com.gwtext.client.widgets.Window;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.ui.assign.*;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.BPELExportPageChangeListener;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.*;

import java.util.*;

public class MappingWindow extends Window {

	private FlowPanel body = new FlowPanel();
	private Label message = new Label();
	private List<WSDLInfo> wsdls = new ArrayList<WSDLInfo>();
	private int pending;

	public MappingWindow(final DefinitionsBean defs, final String userId, final BPELExportPageChangeListener listener, List<FileRepositoryDescription> repositories) {
		super("WSDL Mapping");
		message.getElement().getStyle().setColor("red");
		body.add(new Label("Loading the WSDL documents..."));
		add(body);
		add(message);
		pending = repositories.size();
		for (final FileRepositoryDescription r : repositories) {
			try {
				new RequestBuilder(RequestBuilder.GET, r.getUrl()).sendRequest(null, new RequestCallback() {
					public void onResponseReceived(Request request, Response response) {
						try {
							if (response.getStatusCode() != 200) {
								throw new IllegalArgumentException(response.getStatusCode() + " " + response.getStatusText());
							}
							wsdls.add(parse(response.getText()));
						} catch (Exception e) {
							onError(request, e);
							return;
						}
						if (--pending == 0) {
							showAssignment(defs, userId, listener);
						}
					}

					public void onError(Request request, Throwable e) {
						message.setText("Cannot read " + r.getUrl() + ": " + e.getMessage());
					}
				});
			} catch (RequestException e) {
				message.setText(e.getMessage());
			}
		}
	}

	private void showAssignment(final DefinitionsBean defs, final String userId, final BPELExportPageChangeListener listener) {
		final AssignmentPanel panel = new AssignmentPanel(defs, wsdls);
		body.clear();
		body.add(panel);
		body.add(new Button("Finish", new ClickHandler() {
			public void onClick(ClickEvent event) {
				message.setText("");
				listener.onAssignmentEnd(userId, defs, panel, new AssignmentEndCallBack() {
					public void onError(String error) {
						message.setText(error);
					}

					public void onMappingOK(Object result, boolean close) {
						if (close) {
							hide();
						}
					}
				});
			}
		}));
	}

	private static WSDLInfo parse(String text) {
		Element root = XMLParser.parse(text).getDocumentElement();
		if (!localName(root.getNodeName()).equals("definitions")) {
			throw new IllegalArgumentException("not a WSDL document");
		}
		WSDLInfo info = new WSDLInfo(root.getAttribute("targetNamespace"));
		for (Element p : children(root, "portType")) {
			PortTypeTO portType = new PortTypeTO(p.getAttribute("name"));
			info.addPortType(portType);
			for (Element o : children(p, "operation")) {
				List<Element> input = children(o, "input");
				OperationTO operation = new OperationTO(o.getAttribute("name"), input.isEmpty() ? null : localName(input.get(0).getAttribute("message")));
				for (Element output : children(o, "output")) {
					operation.addOutput(localName(output.getAttribute("message")));
				}
				portType.addOperation(operation);
				operation.setParentPortType(portType);
			}
		}
		return info;
	}

	private static List<Element> children(Element parent, String localName) {
		List<Element> result = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && localName(n.getNodeName()).equals(localName)) {
				result.add((Element) n);
			}
		}
		return result;
	}

	private static String localName(String qualifiedName) {
		return qualifiedName.substring(qualifiedName.indexOf(':') + 1);
	}
}
