// Stand-in for the web editor's API: what a menu entry asks of its component.
package com.sellefen.geasytools.webeditor.api.components.menu;

public interface IMenuItemAction {
}
