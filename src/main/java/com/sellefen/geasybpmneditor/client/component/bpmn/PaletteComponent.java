/*
 * Wraps a palette widget in a scrollable, headerless Ext panel so that the editor layout can
 * handle it as a component. show and hide look up the Ext component registered under the panel's
 * id and toggle it. They then fire a shown or hidden event on the placeholder, so setPlaceHolder
 * has to be called before either of them runs.
 */
package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.geasytools.geasyui.impl.palette.Palette;
import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.ComponentHideEvent;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.ComponentShownEvent;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.ui.Composite;
import com.gwtext.client.core.Ext;
import com.gwtext.client.widgets.Panel;

public class PaletteComponent extends Composite implements IComponent{

	/**
	 * Assigned only through setPlaceHolder. show and hide dereference it through getPlaceHolder,
	 * so it must be set before they are called.
	 */
	private IPlaceHolder placeHolder ;
    private Panel panel;

    
    public PaletteComponent(Palette palette) {
        //create Ext component and add palette tools
		panel = new Panel();
		panel.setHeader(false);
		// With auto-scroll on, a palette taller than its slot in the layout can be scrolled
		// instead of being clipped.
		panel.setAutoScroll(true);
		panel.add(palette);
		
        //final component initialization
        initWidget(panel);
    }
    
    @Override
    public String getId() {
        // After initWidget, this is the DOM id of the wrapped panel's element.
        return getElement().getId();
    }

    @Override
    public IPlaceHolder getPlaceHolder() {
        return placeHolder;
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
	public void hide() {
		// The component is hidden before the event is fired, so handlers get the event after the
		// change has been made.
		Ext.getCmp(this.panel.getId()).hide();
		getPlaceHolder().fireEvent(new ComponentHideEvent (this));
	}

	@Override
	public boolean isVisible() {
	       // Visibility is read from the wrapped Ext panel rather than from the Composite itself.
	       return panel.isVisible();
	}

	@Override
	public void setPlaceHolder(IPlaceHolder placeHolder) {
	    this.placeHolder = placeHolder;		
	}

	@Override
	public void show() {
		Ext.getCmp(this.panel.getId()).show();
		getPlaceHolder().fireEvent(new ComponentShownEvent (this));
	}

	@Override
	public void addHandler(IComponentHandler handler) {
		
	}
}
