/*
 * Combines criteria by chaining them: each one filters the previous one's result, so an element
 * survives only if every criterion keeps it.
 */
package com.brironex.javaex.pattern.criteria;

import java.util.ArrayList;
import java.util.List;

public class MultiAndCriteria<T> implements Criteria<T> {

	private List<Criteria<T>> criterias;

	public MultiAndCriteria() {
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
		// With no criteria, the input list itself is returned unfiltered.
		if (criterias.isEmpty()) {
			return ts;
		}
		List<T> result = criterias.get(0).meetCriteria(ts);

		for (int i = 1; i < criterias.size(); i++) {
			result = criterias.get(i).meetCriteria(result);
		}
		return result;
	}
}
