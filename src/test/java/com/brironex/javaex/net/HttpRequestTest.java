/*
 * Tests the net HttpRequest against a local echo server: a PUT whose content type and text come
 * back unchanged, and a redirect to another host name.
 */
package com.brironex.javaex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

public class HttpRequestTest {

	@Test
	public void putSendsContentTypeAndData() throws IOException {
		try (EchoServer server = new EchoServer()) {
			HttpRequest request = new HttpRequest(server.url("/echo"), HttpRequest.Method.PUT);
			request.open(5000);
			request.writeRequestData(MimeType.TEXT_PLAIN, "Proofs\nand algorithms");

			assertEquals(200, request.getResponseCode());
			assertEquals(MimeType.TEXT_PLAIN, request.getResponseContentType());
			// The line break inside the sent text survives, so the response is read whole, not
			// line by line.
			assertEquals("PUT " + MimeType.TEXT_PLAIN + "\nProofs\nand algorithms", request.readResponseData());
			request.disconnect();
		}
	}

	@Test
	public void redirectToAnotherHostReadsNothing() throws IOException {
		try (EchoServer server = new EchoServer()) {
			HttpRequest request = new HttpRequest(server.url("/redirect"), HttpRequest.Method.GET);
			request.open(5000);

			assertEquals(200, request.getResponseCode());
			// The test expects status 200 yet no data for the redirected request.
			assertNull(request.readResponseData());
		}
	}
}
