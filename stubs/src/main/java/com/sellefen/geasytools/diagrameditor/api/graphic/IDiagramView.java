// Stand-in for the maker's diagram editor API: the canvas that draws a diagram.
package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.google.gwt.user.client.ui.Widget;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;

public interface IDiagramView {

	void addHandler(IDiagramViewHandler handler);

	void addUIPanelHandler(IUIPanelHandler handler);

	IEditorModel getEditorModel();

	Widget getPalette();

	void loadDiagram(IBPMNDiagram diagram, IDefinitionsBean definitions, boolean fireUpdate);

	IBPMNDiagram getDiagram();
}
