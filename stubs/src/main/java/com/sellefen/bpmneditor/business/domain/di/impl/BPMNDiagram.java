// Stand-in for the maker's BPMN diagram interchange model: a diagram, its id and shapes.
package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;

import java.util.*;

public class BPMNDiagram implements IBPMNDiagram {

	private String id;
	private ArrayList<BPMNShape> shapes = new ArrayList<BPMNShape>();

	protected BPMNDiagram() {
	}

	public BPMNDiagram(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public List<BPMNShape> getShapes() {
		return shapes;
	}

	public IBPMNDiagram getClone() {
		BPMNDiagram clone = new BPMNDiagram(id);
		for (BPMNShape s : shapes) {
			clone.shapes.add(new BPMNShape(s.getId(), s.getBpmnElement(), s.getX(), s.getY(), s.getWidth(), s.getHeight()));
		}
		return clone;
	}
}
