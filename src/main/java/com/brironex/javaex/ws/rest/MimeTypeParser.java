/*
 * Maps MimeType to and from content-type strings: JSON encodes as "application/json". decode keeps
 * the text after the last slash, so "text/xml" gives XML, and null input gives null.
 */
package com.brironex.javaex.ws.rest;

public class MimeTypeParser {

	public static String encode(MimeType mimeType) {
		return new StringBuilder().append("application/")
				.append(mimeType.toString().toLowerCase()).toString();
	}

	public static MimeType decode(String sMimeType) {
		MimeType mimeType = null;

		try {
			String s = sMimeType.substring(sMimeType.lastIndexOf("/") + 1);

			mimeType = MimeType.valueOf(s.toUpperCase());
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return mimeType;
	}
}
