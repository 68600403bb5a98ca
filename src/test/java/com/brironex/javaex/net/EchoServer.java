package com.brironex.javaex.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test server on 127.0.0.1: /echo answers 200 with the request's Content-Type and a body of the
 * method, the Content-Type, a line break and the request body; /redirect sends to /echo on
 * localhost; other paths give 404.
 */
public class EchoServer implements AutoCloseable {

	private HttpServer server;

	public EchoServer() throws IOException {
		// Port 0 lets the system pick a free port; url() reads it back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// For example, "POST text/plain\nbody". Without a Content-Type header the word "null"
			// is sent.
			byte[] response = (exchange.getRequestMethod() + " " + contentType + "\n" + body).getBytes(StandardCharsets.UTF_8);

			if (contentType != null) {
				exchange.getResponseHeaders().set("Content-Type", contentType);
			}
			// The length counts bytes, not chars, so a non-ASCII body is sized correctly.
			exchange.sendResponseHeaders(200, response.length);
			exchange.getResponseBody().write(response);
			exchange.close();
		});
		server.createContext("/redirect", exchange -> {
			exchange.getResponseHeaders().set("Location", "http://localhost:" + server.getAddress().getPort() + "/echo");
			// -1 sends no body.
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		server.start();
	}

	public URL url(String path) throws MalformedURLException {
		return new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	@Override
	public void close() {
		// 0 stops at once, without waiting for exchanges still running.
		server.stop(0);
	}
}
