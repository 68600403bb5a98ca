package com.brironex.javaex.pattern.criteria;

import java.util.List;
import java.util.Map;

/**
 * Subclasses add criteria to multiAndCriteria; an element passes if every criteria accepts it.
 */
public abstract class AndFilter<T> {

	/**
	 * This is the caller's map, not a copy, so criteria see any change made to it later.
	 */
	protected Map<String, String[]> parameters;
	protected MultiAndCriteria<T> multiAndCriteria;

	public AndFilter(Map<String, String[]> parameters) {
		this.parameters = parameters;
		multiAndCriteria = new MultiAndCriteria<>();
	}

	/**
	 * With no criteria added, the same list object comes back.
	 */
	public List<T> filter(List<T> list) {
		return multiAndCriteria.meetCriteria(list);
	}
}
