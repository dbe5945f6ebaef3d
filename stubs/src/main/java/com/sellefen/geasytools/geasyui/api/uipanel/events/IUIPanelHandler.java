// Stand-in for the maker's UI panel API: told of changes to the elements on a canvas.
package com.sellefen.geasytools.geasyui.api.uipanel.events;

public interface IUIPanelHandler {

	void onUnSelectUIElement(IUnselectedElementsEvent unselectedElementsEvent);

	void onSelectUIElement(ISelectedElementsEvent selectedElementsEvent);

	void onResizeRequest(IResizeRequestEvent event);

	void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent);

	void onNewUIElement(INewUIElementEvent newElementEvent);
}
