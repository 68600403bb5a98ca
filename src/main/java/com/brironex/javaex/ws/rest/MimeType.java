/*
 * Payload formats that DataParser and MimeTypeParser handle.
 */
package com.brironex.javaex.ws.rest;

public enum MimeType {

	JSON, XML;
}
