/*
 * Tests net.http HttpRequest against a local echo server: a POST with a JSON header whose body
 * comes back whole, and a redirect that must end in an IOException.
 */
package com.brironex.javaex.net.http;

import static org.junit.Assert.assertEquals;

import com.brironex.javaex.net.EchoServer;
import com.brironex.javaex.net.MimeType;

import java.io.IOException;

import org.junit.Test;

public class HttpRequestTest {

	@Test
	public void postReturnsWholeBody() throws IOException {
		try (EchoServer server = new EchoServer()) {
			HttpRequest request = new HttpRequest(server.url("/echo"), HttpRequest.HttpMethod.POST);
			request.open(5000);
			// Output is enabled and the header added before any data is written, the call order
			// this test keeps.
			request.setOutPutEnabled(true);
			request.addHeader("Content-Type", MimeType.APPLICATION_JSON);
			request.writeRequestData("{\"id\": 1,\n\"title\": \"Proofs\"}");

			assertEquals(HttpRequest.RESPONSE_OK, request.getResponseCode());
			assertEquals(MimeType.APPLICATION_JSON, request.getResponseContentType());
			assertEquals("POST " + MimeType.APPLICATION_JSON + "\n{\"id\": 1,\n\"title\": \"Proofs\"}", request.readResponseData());
		}
	}

	/**
	 * Any IOException from open, connect, the status read or the data read passes the test, so the
	 * status assertion only counts if the earlier steps succeed.
	 */
	@Test(expected = IOException.class)
	public void redirectToAnotherHostThrows() throws IOException {
		try (EchoServer server = new EchoServer()) {
			HttpRequest request = new HttpRequest(server.url("/redirect"), HttpRequest.HttpMethod.GET);
			request.open(5000);
			request.connect();

			assertEquals(HttpRequest.RESPONSE_OK, request.getResponseCode());
			request.readResponseData();
		}
	}
}
