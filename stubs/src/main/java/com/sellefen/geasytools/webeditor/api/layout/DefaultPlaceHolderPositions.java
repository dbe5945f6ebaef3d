// Stand-in for the web editor's API: the placeholders of the layout around its content panel.
package com.sellefen.geasytools.webeditor.api.layout;

public enum DefaultPlaceHolderPositions {
	WEST, SOUTH
}
