/*
 * Abstract generic base that passes a map of names to value arrays unchanged to the AndFilter
 * constructor.
 */
package com.brironex.javaex.util;

import com.brironex.javaex.pattern.criteria.AndFilter;

import java.util.Map;

public abstract class ParameterFilter<T> extends AndFilter<T> {

	public ParameterFilter(Map<String, String[]> parameters) {
		super(parameters);
	}
}
