// Stand-in for GWT-Ext's TextField: a labelled text box, invalid while blank if blank is not allowed.
package com.gwtext.client.widgets.form;

import com.google.gwt.event.logical.shared.*;
import com.google.gwt.user.client.ui.*;
import com.gwtext.client.widgets.form.event.TextFieldListenerAdapter;

import java.util.*;

public class TextField extends Field {

	private InlineLabel label;
	private TextBox box = new TextBox();
	private boolean allowBlank = true;
	private String value = "";
	private List<TextFieldListenerAdapter> listeners = new ArrayList<TextFieldListenerAdapter>();

	public TextField(String label, String name, int width) {
		this.label = new InlineLabel(label + ":");
		this.label.getElement().getStyle().setProperty("display", "inline-block");
		box.setName(name);
		box.setWidth(width + "px");
		FlowPanel row = new FlowPanel();
		row.add(this.label);
		row.add(box);
		initWidget(row);
		box.addValueChangeHandler(new ValueChangeHandler<String>() {
			public void onValueChange(ValueChangeEvent<String> event) {
				String old = value;
				value = event.getValue();
				validate();
				for (TextFieldListenerAdapter listener : listeners) {
					listener.onChange(TextField.this, value, old);
				}
			}
		});
	}

	public void addListener(TextFieldListenerAdapter listener) {
		listeners.add(listener);
	}

	public void setAllowBlank(boolean allowBlank) {
		this.allowBlank = allowBlank;
	}

	public void setValue(String value) {
		this.value = value;
		box.setValue(value);
		box.getElement().getStyle().clearBorderColor();
	}

	@Override
	public void setLabelWidth(int labelWidth) {
		label.setWidth(labelWidth + "px");
	}

	@Override
	public boolean validate() {
		boolean valid = allowBlank || box.getValue().trim().length() > 0;
		if (valid) {
			box.getElement().getStyle().clearBorderColor();
			box.setTitle("");
		} else {
			box.getElement().getStyle().setBorderColor("red");
			box.setTitle("This field is required");
		}
		return valid;
	}
}
