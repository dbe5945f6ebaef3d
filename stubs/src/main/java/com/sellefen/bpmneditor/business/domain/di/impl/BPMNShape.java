// Stand-in for the maker's BPMN diagram interchange model: the bounds of one element's shape.
package com.sellefen.bpmneditor.business.domain.di.impl;

import java.io.Serializable;

public class BPMNShape implements Serializable {

	private String id;
	private String bpmnElement;
	private double x, y, width, height;

	protected BPMNShape() {
	}

	public BPMNShape(String id, String bpmnElement, double x, double y, double width, double height) {
		this.id = id;
		this.bpmnElement = bpmnElement;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public String getId() {
		return id;
	}

	public String getBpmnElement() {
		return bpmnElement;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
