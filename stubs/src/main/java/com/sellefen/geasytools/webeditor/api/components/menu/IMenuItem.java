// Stand-in for the web editor's API: an entry of a component's menu.
package com.sellefen.geasytools.webeditor.api.components.menu;

public interface IMenuItem {
}
