// Stand-in for GWT-Ext's Window: a titled dialog with a close button, on GWT's DialogBox.
package com.gwtext.client.widgets;

import com.google.gwt.event.dom.client.*;
import com.google.gwt.user.client.ui.*;

public class Window extends DialogBox {

	public static final String HIDE = "hide";

	private FlowPanel content = new FlowPanel();

	public Window(String title) {
		setText(title);
		content.add(new Button("x", new ClickHandler() {
			public void onClick(ClickEvent event) {
				hide();
			}
		}));
		setWidget(content);
	}

	@Override
	public void add(Widget widget) {
		content.add(widget);
	}

	/**
	 * Empty in this stub, unlike GWT-Ext, where the window becomes user-resizable.
	 */
	public void setResizable(boolean resizable) {
	}

	public void setCloseAction(String closeAction) {
	}

	public void doLayout() {
	}

	@Override
	public void show() {
		setPopupPosition(120, 80);
		super.show();
	}
}
