// Stand-in for GWT-Ext's MessageBox: an alert dialog with a title, a message and OK.
package com.gwtext.client.widgets;

import com.google.gwt.event.dom.client.*;
import com.google.gwt.user.client.ui.*;

public class MessageBox {

	public static void alert(String title, String message) {
		final DialogBox box = new DialogBox(false, true);
		box.setText(title);
		FlowPanel content = new FlowPanel();
		Label text = new Label(message);
		text.getElement().getStyle().setProperty("whiteSpace", "pre-line");
		content.add(text);
		content.add(new Button("OK", new ClickHandler() {
			public void onClick(ClickEvent event) {
				box.hide();
			}
		}));
		box.setWidget(content);
		box.center();
	}
}
