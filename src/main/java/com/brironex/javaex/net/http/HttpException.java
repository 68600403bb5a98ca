/*
 * Checked exception for HTTP failures, carrying only a message.
 */
package com.brironex.javaex.net.http;

public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

}
