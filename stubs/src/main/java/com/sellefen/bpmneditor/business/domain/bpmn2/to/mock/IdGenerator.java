// Stand-in for the maker's id generator: ids unique within a run and unlikely to meet another's.
package com.sellefen.bpmneditor.business.domain.bpmn2.to.mock;

public class IdGenerator {

	private static int counter = 0;

	public static String createUniqueId() {
		return "id" + Long.toString((long) (Math.random() * 2176782336L), 36) + "_" + (counter++);
	}
}
