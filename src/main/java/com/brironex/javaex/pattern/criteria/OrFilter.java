/*
 * Holds request parameters and a union of criteria; filter keeps the list elements that any added
 * criterion accepts, or returns the list unchanged when none were added.
 */
package com.brironex.javaex.pattern.criteria;

import java.util.List;
import java.util.Map;

public abstract class OrFilter<T> {

	protected Map<String, String[]> parameters;
	protected MultiOrCriteria<T> multiOrCriteria;

	public OrFilter(Map<String, String[]> parameters) {
		this.parameters = parameters;
		multiOrCriteria = new MultiOrCriteria<>();
	}

	public List<T> filter(List<T> list) {
		return multiOrCriteria.meetCriteria(list);
	}
}
