// Stand-in for the maker's BPMN diagram renderer: a box per shape, named after its element.
package com.sellefen.geasybpmneditor.bpmndiagram;

import com.google.gwt.event.dom.client.*;
import com.google.gwt.user.client.ui.*;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.IdGenerator;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.*;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.*;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.*;
import com.sellefen.geasytools.geasyui.api.uipanel.events.*;
import com.sellefen.geasytools.geasyui.impl.palette.Palette;

import java.util.*;

public class DescriptiveProcessPanel extends Composite implements IDiagramView {

	private static final String[] TOOLS = {"Task", "Send Task", "Receive Task", "Service Task", "Start Event",
			"Intermediate Event", "End Event", "Sequence Flow", "Message Flow", "Pool"};

	private AbsolutePanel canvas = new AbsolutePanel();
	private List<IDiagramViewHandler> handlers = new ArrayList<IDiagramViewHandler>();
	private List<IUIPanelHandler> uiPanelHandlers = new ArrayList<IUIPanelHandler>();
	private CommonEditorModel editorModel = new CommonEditorModel(this);
	private Palette palette = new Palette();
	private IBPMNDiagram diagram = new BPMNDiagram(IdGenerator.createUniqueId());

	public DescriptiveProcessPanel(int width, int height) {
		canvas.setPixelSize(width, height);
		for (String tool : TOOLS) {
			palette.addTool(tool);
		}
		initWidget(new SimplePanel(canvas));
	}

	public void addHandler(IDiagramViewHandler handler) {
		handlers.add(handler);
	}

	public void addUIPanelHandler(IUIPanelHandler handler) {
		uiPanelHandlers.add(handler);
	}

	public IEditorModel getEditorModel() {
		return editorModel;
	}

	public Widget getPalette() {
		return palette;
	}

	public IBPMNDiagram getDiagram() {
		return diagram;
	}

	public void loadDiagram(IBPMNDiagram diagram, IDefinitionsBean definitions, boolean fireUpdate) {
		this.diagram = diagram;
		canvas.clear();
		for (BPMNShape s : diagram.getShapes()) {
			final BaseElementBean element = definitions.getElement(s.getBpmnElement());
			Label box = new Label(element == null ? "" : element.getName());
			box.getElement().getStyle().setProperty("border", "1px solid #333");
			box.getElement().getStyle().setProperty("fontSize", "11px");
			box.setPixelSize((int) s.getWidth(), (int) s.getHeight());
			box.addClickHandler(new ClickHandler() {
				public void onClick(ClickEvent event) {
					for (IUIPanelHandler h : uiPanelHandlers) {
						h.onSelectUIElement(new ISelectedElementsEvent() {
							public List<?> getSelectedElements() {
								return Collections.singletonList(element);
							}
						});
					}
				}
			});
			canvas.add(box, (int) s.getX(), (int) s.getY());
		}
		if (fireUpdate) {
			fireUpdate();
		}
	}

	public void fireUpdate() {
		for (IDiagramViewHandler h : handlers) {
			h.onUpdate(new IDiagramViewUpdateEvent() {});
		}
	}
}
