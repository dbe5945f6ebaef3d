// Stand-in for the maker's BPMN properties form: a name field bound to the panel's editor model.
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.google.gwt.event.logical.shared.*;
import com.google.gwt.user.client.ui.*;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.*;

public class DescriptiveProcessFormTemplate extends Composite {

	public DescriptiveProcessFormTemplate(DescriptiveProcessPanel panel) {
		final CommonEditorModel model = (CommonEditorModel) panel.getEditorModel();
		final TextBox name = new TextBox();
		name.setName("diagramName");
		name.addValueChangeHandler(new ValueChangeHandler<String>() {
			public void onValueChange(ValueChangeEvent<String> event) {
				model.setName(event.getValue());
			}
		});
		panel.addHandler(new IDiagramViewHandler() {
			public void onUpdate(IDiagramViewUpdateEvent event) {
				name.setValue(model.getName());
			}

			public void onElementUpdate(IDiagramElementViewUpdateEvent event) {
			}
		});
		FlowPanel row = new FlowPanel();
		row.add(new InlineLabel("Name: "));
		row.add(name);
		initWidget(row);
	}
}
