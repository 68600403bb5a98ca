/*
 * Checked exception DataSerializer throws for unsupported MIME types and failed array-class
 * lookups.
 */
package com.brironex.javaex.net.ws;

public class DataSerializerException extends Exception {

	public DataSerializerException(String message) {
		super(message);
	}

}
