// Stand-in for the web editor's API: a kind of menu action.
package com.sellefen.geasytools.webeditor.api.components.menu;

public interface IMenuItemActionType {
}
