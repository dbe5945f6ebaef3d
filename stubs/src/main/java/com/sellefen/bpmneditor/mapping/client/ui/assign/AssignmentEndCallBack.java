// Stand-in for the maker's mapping: how the end of an assignment is answered.
package com.sellefen.bpmneditor.mapping.client.ui.assign;

public interface AssignmentEndCallBack {

	void onError(String message);

	void onMappingOK(Object result, boolean close);
}
