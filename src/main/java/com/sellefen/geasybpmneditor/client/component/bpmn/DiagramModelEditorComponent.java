package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.geasytools.diagrameditor.impl.modeleditor.ModelEditorView;
import com.sellefen.geasytools.webeditor.api.components.*;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.*;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.ui.Composite;
import com.gwtext.client.core.Ext;
import com.gwtext.client.widgets.Panel;

/**
 * Wraps the model editor view, which shows the diagram's properties form, in a scrollable GWT-Ext
 * panel so the layout can place it as a component, as PaletteComponent does with the palette.
 */
public class DiagramModelEditorComponent extends Composite implements IComponent {

	private IPlaceHolder placeHolder;
	private Panel panel;
	private ModelEditorView editorView;

	public DiagramModelEditorComponent() {
		editorView = new ModelEditorView();
		panel = new Panel();
		// Auto scroll lets a properties form taller than the space the layout gives still be
		// reached inside the panel.
		panel.setAutoScroll(true);
		panel.add(editorView);
		initWidget(panel);
	}

	/**
	 * The view that the diagram controller and the properties form template share.
	 */
	public ModelEditorView getEditorView() {
		return editorView;
	}

	@Override
	public String getId() {
		// The id is that of the panel's element, since initWidget made the panel this composite's
		// widget.
		return getElement().getId();
	}

	@Override
	public IPlaceHolder getPlaceHolder() {
		return placeHolder;
	}

	@Override
	public void setPlaceHolder(IPlaceHolder placeHolder) {
		this.placeHolder = placeHolder;
	}

	@Override
	public void setTitle(String title) {
		panel.setTitle(title);
	}

	@Override
	public IQualifiedName getQualifiedName() {
		return null;
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
	}

	@Override
	public void addHandler(IComponentHandler handler) {
	}

	@Override
	public void show() {
		// setPlaceHolder must have been called first, because the placeholder is used right after
		// to announce the change.
		Ext.getCmp(panel.getId()).show();
		getPlaceHolder().fireEvent(new ComponentShownEvent(this));
	}

	@Override
	public void hide() {
		// As in show, a placeholder is required to fire the hide event.
		Ext.getCmp(panel.getId()).hide();
		getPlaceHolder().fireEvent(new ComponentHideEvent(this));
	}

	@Override
	public boolean isVisible() {
		return panel.isVisible();
	}
}
