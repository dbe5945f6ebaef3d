// Stand-in for the maker's BPMN diagram interchange model: a diagram's shapes.
package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape;

import java.io.Serializable;
import java.util.List;

public interface IBPMNDiagram extends Serializable {

	String getId();

	List<BPMNShape> getShapes();

	IBPMNDiagram getClone();
}
