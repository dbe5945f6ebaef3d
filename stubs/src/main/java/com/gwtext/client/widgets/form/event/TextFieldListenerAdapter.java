// Stand-in for GWT-Ext's TextFieldListenerAdapter: override what a listener needs.
package com.gwtext.client.widgets.form.event;

import com.gwtext.client.widgets.form.Field;

public class TextFieldListenerAdapter {

	public void onChange(Field field, Object newVal, Object oldVal) {
	}
}
