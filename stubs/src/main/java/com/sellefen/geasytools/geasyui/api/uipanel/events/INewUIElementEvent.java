// Stand-in for the maker's UI panel API: an element has been added to a canvas.
package com.sellefen.geasytools.geasyui.api.uipanel.events;

public interface INewUIElementEvent {
}
