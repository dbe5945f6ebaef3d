// Stand-in for the maker's BPMN diagram editor model: the diagram's name, bound to its view.
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IEditorModel;

public class CommonEditorModel implements IEditorModel {

	private DescriptiveProcessPanel view;
	private String name;

	public CommonEditorModel(DescriptiveProcessPanel view) {
		this.view = view;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		view.fireUpdate();
	}
}
