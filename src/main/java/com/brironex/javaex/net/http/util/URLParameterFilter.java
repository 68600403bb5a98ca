/*
 * Base for AND filters over URL parameter maps: the map goes to AndFilter first, then to
 * URLParameterEncoder.decode.
 */
package com.brironex.javaex.net.http.util;

import com.brironex.javaex.net.util.URLParameterEncoder;
import com.brironex.javaex.pattern.criteria.AndFilter;

import java.util.Map;

public abstract class URLParameterFilter<T> extends AndFilter<T> {

	public URLParameterFilter(Map<String, String[]> criteria) {
		super(criteria);
		URLParameterEncoder.decode(criteria);
	}
	
}
