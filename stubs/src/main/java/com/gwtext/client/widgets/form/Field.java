// Stand-in for GWT-Ext's form Field: a labelled input that can check its own value.
package com.gwtext.client.widgets.form;

import com.google.gwt.user.client.ui.Composite;

public abstract class Field extends Composite {

	public abstract boolean validate();

	public abstract void setLabelWidth(int labelWidth);
}
