// Stand-in for the maker's UI panel API: elements of a canvas have been selected.
package com.sellefen.geasytools.geasyui.api.uipanel.events;

import java.util.List;

public interface ISelectedElementsEvent {

	List<?> getSelectedElements();
}
