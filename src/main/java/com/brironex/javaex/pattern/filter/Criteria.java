/*
 * Declares a filter mapping an entity list to the entities it accepts.
 */
package com.brironex.javaex.pattern.filter;

import java.util.List;

public interface Criteria<T> {

	public List<T> meetCriteria(List<T> entities);

}
