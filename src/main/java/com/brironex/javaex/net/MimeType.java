/*
 * Shared MIME type constants, each with a UTF-8 charset, matched whole by DataSerializer.
 */
package com.brironex.javaex.net;

public interface MimeType {

	public static final String APPLICATION_JSON = "application/json;charset=UTF-8";
	public static final String APPLICATION_XML = "application/xml;charset=UTF-8";
	public static final String TEXT_PLAIN = "text/plain;charset=UTF-8";

}
