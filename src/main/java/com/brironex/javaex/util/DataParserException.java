/*
 * Checked exception carrying only a message, raised for unsupported MIME types and for
 * serialization or parse failures.
 */
package com.brironex.javaex.util;

public class DataParserException extends Exception {

	public DataParserException(String message) {
		super(message);
	}
}
