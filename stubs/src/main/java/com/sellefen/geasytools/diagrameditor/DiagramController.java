// Stand-in for the maker's diagram editor: joins a diagram view to the model element it draws.
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.impl.modeleditor.ModelEditorView;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;

public class DiagramController {

	private IDiagramView view;
	private IDefinitionsBean definitions;

	public DiagramController(IDiagramView view, ModelEditorView editorView, IDefinitionsBean definitions) {
		this.view = view;
		this.definitions = definitions;
	}

	public void loadDiagram(IBPMNDiagram diagram, boolean fireUpdate) {
		view.loadDiagram(diagram, definitions, fireUpdate);
	}

	public Object getMainModelElement() {
		return definitions;
	}

	/**
	 * The view's current diagram; with validate, each shape must draw an element of the
	 * definitions.
	 */
	public IBPMNDiagram getDiagramInterchangeModel(boolean validate) throws DiagramValidationException {
		IBPMNDiagram diagram = view.getDiagram();
		for (BPMNShape s : diagram.getShapes()) {
			if (validate && definitions.getElement(s.getBpmnElement()) == null) {
				throw new DiagramValidationException("Shape " + s.getId() + " draws no element of the definitions.");
			}
		}
		return diagram;
	}
}
