package com.brironex.javaex.net.http;

import com.brironex.javaex.net.MimeType;

/**
 * Media types with the MIME type strings of net.MimeType.
 */
public enum MediaType {

	/**
	 * Each constant holds the string of the MimeType field of the same name.
	 */
	APPLICATION_JSON(MimeType.APPLICATION_JSON),

	APPLICATION_XML(MimeType.APPLICATION_XML),

	TEXT_PLAIN(MimeType.TEXT_PLAIN);

	private String mimeType;

	private MediaType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getMIMEType() {
		return mimeType;
	}
}
