// Stand-in for the maker's UI panel API: the canvas asks to be resized.
package com.sellefen.geasytools.geasyui.api.uipanel.events;

public interface IResizeRequestEvent {
}
