/*
 * AND filter over URL parameters; the superclass receives the map first, and
 * URLParameterEncoder.decode is applied to it afterward.
 */
package com.brironex.javaex.net.util;

import com.brironex.javaex.pattern.criteria.AndFilter;

import java.util.Map;

public abstract class URLParameterFilter<T> extends AndFilter<T> {

	public URLParameterFilter(Map<String, String[]> parameters) {
		super(parameters);

		URLParameterEncoder.decode(parameters);
	}
}
