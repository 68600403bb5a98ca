/*
 * Tests ws.rest HttpRequest against a local echo server: a configured POST whose response is read
 * back, and an unsupported method that fails quietly.
 */
package com.brironex.javaex.ws.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brironex.javaex.net.EchoServer;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;

public class HttpRequestTest {

	@Test
	public void executeSendsHeadersAndDataAndReadsResponse() throws IOException {
		try (EchoServer server = new EchoServer()) {
			HttpRequest request = new HttpRequest(server.url("/echo"));
			// A lowercase method name is accepted; the echo shows it was sent as POST.
			request.setRequestMethod("post");
			request.setMapHeaders(Map.of("Content-Type", MimeTypeParser.encode(MimeType.JSON)));
			request.setRequestData("[1, 2]");
			request.hasReponseData(true);
			request.execute();

			// The response lines are joined.
			assertEquals("POST application/json[1, 2]", request.getResponseData());
		}
	}

	@Test
	public void unsupportedMethodIsPrintedNotThrown() throws IOException {
		try (EchoServer server = new EchoServer()) {
			HttpRequest request = new HttpRequest(server.url("/echo"));
			request.setRequestMethod("PATCH");
			// The test expects execute not to throw for PATCH and to leave the response data null.
			request.execute();

			assertNull(request.getResponseData());
		}
	}
}
