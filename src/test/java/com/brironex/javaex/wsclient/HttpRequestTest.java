/*
 * Tests the wsclient HttpRequest through a subclass that supplies setRequest, which sets the
 * method and header, and submit, which reads the body; execute returns the status code.
 */
package com.brironex.javaex.wsclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brironex.javaex.io.ContentIO;
import com.brironex.javaex.net.EchoServer;
import com.brironex.javaex.net.MimeType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

import org.junit.Test;

public class HttpRequestTest {

	/**
	 * A caller's request: a GET with a plain text Content-Type, its response read whole.
	 */
	private static class TextRequest extends HttpRequest {

		TextRequest(URL url) {
			super(url);
		}

		@Override
		protected void setRequest() throws ProtocolException {
			httpURLConnection.setRequestMethod("GET");
			setRequestHeader(Map.of("Content-Type", MimeType.TEXT_PLAIN));
		}

		@Override
		protected String submit() throws IOException {
			// Reads the whole body and closes the reader, so line breaks stay in the data.
			return ContentIO.readAndClose(new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream())));
		}
	}

	@Test
	public void executeReadsDataOnlyOn200() throws IOException {
		try (EchoServer server = new EchoServer()) {
			TextRequest request = new TextRequest(server.url("/echo"));
			assertEquals(200, request.execute());
			// No request body is sent, so the echo is the method, the header value and a line
			// break.
			assertEquals("GET " + MimeType.TEXT_PLAIN + "\n", request.getResponseData());

			TextRequest missing = new TextRequest(server.url("/missing"));
			// For the missing path the status is still returned, and the data stays null.
			assertEquals(404, missing.execute());
			assertNull(missing.getResponseData());
		}
	}
}
