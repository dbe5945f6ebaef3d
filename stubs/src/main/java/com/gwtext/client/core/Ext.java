// Stand-in for GWT-Ext's Ext: finds a panel by the id it was given when created.
package com.gwtext.client.core;

import com.gwtext.client.widgets.Panel;

import java.util.*;

public class Ext {

	private static final Map<String, Panel> components = new HashMap<String, Panel>();

	public static Panel getCmp(String id) {
		return components.get(id);
	}

	public static void register(Panel panel) {
		components.put(panel.getId(), panel);
	}
}
