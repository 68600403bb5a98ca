/*
 * Combines criteria as a union: every criterion filters the full input, and the results are
 * merged.
 */
package com.brironex.javaex.pattern.criteria;

import java.util.ArrayList;
import java.util.List;

public class MultiOrCriteria<T> implements Criteria<T> {

	private List<Criteria<T>> criterias;

	public MultiOrCriteria() {
		criterias = new ArrayList<>();
	}

	public void addCriteria(Criteria<T> criteria) {
		criterias.add(criteria);
	}

	public void removeCriteria(Criteria<T> criteria) {
		criterias.remove(criteria);
	}

	@Override
	public List<T> meetCriteria(List<T> ts) {
		// With no criteria, the input list itself is returned.
		if (criterias.isEmpty()) {
			return ts;
		}
		List<T> finalResult = new ArrayList<>();
		List<List<T>> results = new ArrayList<>();

		for (Criteria<T> criteria : criterias) {
			results.add(criteria.meetCriteria(ts));
		}

		// Duplicates are dropped by equals, keeping the order of first appearance; e.g. results
		// [a, b] and [b, c] merge to [a, b, c].
		for (List<T> result : results) {
			for (T t : result) {
				if (!finalResult.contains(t)) {
					finalResult.add(t);
				}
			}
		}
		return finalResult;
	}
}
