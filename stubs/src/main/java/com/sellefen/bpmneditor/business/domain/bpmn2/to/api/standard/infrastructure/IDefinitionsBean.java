// Stand-in for the maker's BPMN 2.0 model: the definitions, root of a BPMN 2.0 document.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;

import java.io.Serializable;
import java.util.List;

public interface IDefinitionsBean extends Serializable {

	String getId();

	String getName();

	void setName(String name);

	List<ProcessBean> getProcesses();

	CollaborationBean getCollaboration();

	BaseElementBean getElement(String id);
}
