// Stand-in for the maker's wizard: one page, valid when all its forms are.
package com.sellefen.geasytools.gwtextwidgets.wizard;

import com.google.gwt.user.client.ui.*;
import com.gwtext.client.widgets.form.FormPanel;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;

public class WizardFrame extends Composite implements IFrame {

	private FlowPanel content = new FlowPanel();

	public WizardFrame(Wizard wizard) {
		initWidget(content);
	}

	public void add(Widget widget) {
		content.add(widget);
	}

	public boolean isValid() {
		boolean valid = true;
		for (Widget w : content) {
			if (w instanceof FormPanel && !((FormPanel) w).isValid()) {
				valid = false;
			}
		}
		return valid;
	}
}
