// Stand-in for the maker's UI panel API: elements of a canvas have been unselected.
package com.sellefen.geasytools.geasyui.api.uipanel.events;

public interface IUnselectedElementsEvent {
}
