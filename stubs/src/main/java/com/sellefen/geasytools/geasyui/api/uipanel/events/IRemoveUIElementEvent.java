// Stand-in for the maker's UI panel API: an element has been removed from a canvas.
package com.sellefen.geasytools.geasyui.api.uipanel.events;

public interface IRemoveUIElementEvent {
}
