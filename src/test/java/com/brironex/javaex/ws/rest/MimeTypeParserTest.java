/*
 * Checks that MimeTypeParser maps JSON to its MIME string and the XML string back to the enum.
 */
package com.brironex.javaex.ws.rest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MimeTypeParserTest {

	@Test
	public void encodesAndDecodes() {
		assertEquals("application/json", MimeTypeParser.encode(MimeType.JSON));
		assertEquals(MimeType.XML, MimeTypeParser.decode("application/xml"));
	}
}
