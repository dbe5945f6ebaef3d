// Stand-in for GWT-Ext's FormPanel: a panel of fields, valid when all its fields are.
package com.gwtext.client.widgets.form;

import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;

public class FormPanel extends Panel {

	private int labelWidth = 100;

	public FormPanel() {
		setHeader(false);
	}

	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	@Override
	public void add(Widget widget) {
		if (widget instanceof Field) {
			((Field) widget).setLabelWidth(labelWidth);
		}
		super.add(widget);
	}

	public boolean isValid() {
		boolean valid = true;
		for (Widget w : body) {
			if (w instanceof Field && !((Field) w).validate()) {
				valid = false;
			}
		}
		return valid;
	}
}
