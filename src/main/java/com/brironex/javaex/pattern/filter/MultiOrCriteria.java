/*
 * Combines added criteria with OR: each filters the same input list, and the results merge into
 * one list with no repeats, ordered by criteria then by result.
 */
package com.brironex.javaex.pattern.filter;

import java.util.ArrayList;
import java.util.List;

public class MultiOrCriteria<T> implements Criteria<T> {

	private List<Criteria<T>> criterias;

	public MultiOrCriteria() {
		criterias = new ArrayList<Criteria<T>>();
	}

	public void addCriteria(Criteria<T> criteria) {
		criterias.add(criteria);
	}

	@Override
	public List<T> meetCriteria(List<T> entities) {
		// With no criteria added, the input list itself is returned unfiltered.
		if (criterias.isEmpty()) {
			return entities;
		}

		List<T> finalResult = new ArrayList<T>();
		List<List<T>> results = new ArrayList<List<T>>();

		for (Criteria<T> criteria : criterias) {
			results.add(criteria.meetCriteria(entities));
		}

		// Union of all results, without duplicates
		for (List<T> result : results) {
			for (T t : result) {
				// Repeats are found with equals, so an entity kept by several criteria stays once,
				// at its first position.
				if (!finalResult.contains(t)) {
					finalResult.add(t);
				}
			}
		}

		return finalResult;
	}

}
