/*
 * Contract that maps a list of elements to the list meeting a criterion.
 */
package com.brironex.javaex.pattern.criteria;

import java.util.List;

public interface Criteria<T> {

	List<T> meetCriteria(List<T> ts);
}
