/*
 * Base for filters built from a request-parameter map, which is handed to AndFilter.
 */
package com.brironex.javaex.net.http;

import com.brironex.javaex.net.util.URLParameterEncoder;
import com.brironex.javaex.pattern.criteria.AndFilter;

import java.util.Map;

public abstract class HttpFilter<T> extends AndFilter<T> {

	public HttpFilter(Map<String, String[]> parameters) {
		super(parameters);

		// Runs after super, so the superclass constructor sees the map before this decode call.
		URLParameterEncoder.decode(parameters);
	}
}
