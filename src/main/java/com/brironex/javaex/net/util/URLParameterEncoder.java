package com.brironex.javaex.net.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * URL decoding of request parameters.
 */
public class URLParameterEncoder {

	/**
	 * Decodes every value in place (UTF-8, '+' and %XX), in the arrays the map already holds.
	 */
	public static void decode(Map<String, String[]> parameters) {
		for (String[] values : parameters.values()) {
			for (int i = 0; i < values.length; i++) {
				// The array is written back in place, so the caller's map sees decoded values.
				// Decoding twice changes them again: "%2520" gives "%20", then " ".
				values[i] = URLDecoder.decode(values[i], StandardCharsets.UTF_8);
			}
		}
	}
}
