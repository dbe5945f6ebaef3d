// Stand-in for the web editor's test base: a new event bus for each test.
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;

import org.junit.Before;

public abstract class AbstractCommonManagerTest {

	protected IEditorEventBus editorEventBus;

	@Before
	public void createEventBus() {
		editorEventBus = new EditorEventBus();
	}
}
