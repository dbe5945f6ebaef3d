// Stand-in for GWT-Ext's Panel: a titled box on plain GWT widgets, registered under its id.
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Style.Overflow;
import com.google.gwt.event.dom.client.*;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.*;
import com.gwtext.client.core.Ext;

public class Panel extends Composite {

	private FlowPanel header = new FlowPanel();
	private Label title = new Label();
	protected FlowPanel body = new FlowPanel();

	public Panel() {
		FlowPanel root = new FlowPanel();
		title.getElement().getStyle().setProperty("fontWeight", "bold");
		header.add(title);
		root.add(header);
		root.add(body);
		initWidget(root);
		getElement().setId(DOM.createUniqueId());
		Ext.register(this);
	}

	public String getId() {
		return getElement().getId();
	}

	public void add(Widget widget) {
		body.add(widget);
	}

	public void setHeader(boolean header) {
		this.header.setVisible(header);
	}

	@Override
	public void setTitle(String title) {
		super.setTitle(title);
		this.title.setText(title);
	}

	public void setAutoScroll(boolean autoScroll) {
		body.getElement().getStyle().setOverflow(autoScroll ? Overflow.AUTO : Overflow.VISIBLE);
	}

	public void setClosable(boolean closable) {
		if (closable) {
			header.add(new Button("x", new ClickHandler() {
				public void onClick(ClickEvent event) {
					hide();
				}
			}));
		}
	}

	public void setHeight(int height) {
		setHeight(height + "px");
	}

	public void setBorder(boolean border) {
		getElement().getStyle().setProperty("border", border ? "1px solid #99bbe8" : "none");
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}
}
