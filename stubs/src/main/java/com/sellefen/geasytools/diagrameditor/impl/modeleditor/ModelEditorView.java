// Stand-in for the maker's diagram editor: the view that shows a properties form template.
package com.sellefen.geasytools.diagrameditor.impl.modeleditor;

import com.google.gwt.user.client.ui.*;

public class ModelEditorView extends Composite {

	private SimplePanel content = new SimplePanel();

	public ModelEditorView() {
		initWidget(content);
	}

	public void setTemplate(Widget template) {
		content.setWidget(template);
	}
}
