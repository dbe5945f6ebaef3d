// Stand-in for the maker's palette: a column of the tools a diagram editor offers.
package com.sellefen.geasytools.geasyui.impl.palette;

import com.google.gwt.user.client.ui.*;

public class Palette extends Composite {

	private FlowPanel tools = new FlowPanel();

	public Palette() {
		initWidget(tools);
	}

	public void addTool(String name) {
		Label tool = new Label(name);
		tool.getElement().getStyle().setProperty("padding", "2px 6px");
		tools.add(tool);
	}
}
