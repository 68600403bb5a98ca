/*
 * Wraps one HttpURLConnection built from a fixed URL and method. open must be called first, since
 * every other method uses the connection it creates and would throw NullPointerException before
 * it. After open, the caller sets headers and output, writes data and reads the response, then
 * calls disconnect to release the connection.
 */
package com.brironex.javaex.net.http;

import com.brironex.javaex.io.ContentIO;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

	public static final int RESPONSE_OK = HttpURLConnection.HTTP_OK;

	public static enum HttpMethod {

		GET,

		POST,

		PUT,

		DELETE;
	}

	private URL url;
	private HttpMethod httpMethod;
	private HttpURLConnection httpURLConnection;

	public HttpRequest(URL url, HttpMethod httpMethod) {
		this.url = url;
		this.httpMethod = httpMethod;
	}

	public HttpURLConnection open(int timeOut) throws IOException {
		httpURLConnection = (HttpURLConnection) url.openConnection();
		// Enum names are already upper case, so the method string is the constant's name, e.g.
		// POST.
		httpURLConnection.setRequestMethod(httpMethod.toString().toUpperCase());
		httpURLConnection.setConnectTimeout(timeOut);
		return httpURLConnection;
	}

	public void setOutPutEnabled(boolean enabled) {
		httpURLConnection.setDoOutput(enabled);
	}

	public void addHeader(String key, String value) {
		httpURLConnection.addRequestProperty(key, value);
	}

	public void connect() throws IOException {
		httpURLConnection.connect();
	}

	/**
	 * Output has to be enabled with setOutPutEnabled(true) beforehand for HttpURLConnection to
	 * supply an output stream; the writer uses the platform default charset.
	 */
	public void writeRequestData(String data) throws IOException {
		OutputStream out = new BufferedOutputStream(httpURLConnection.getOutputStream());
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));

		ContentIO.writeAndClose(writer, data);
	}

	public int getResponseCode() throws IOException {
		return httpURLConnection.getResponseCode();
	}

	public String getResponseContentType() {
		return httpURLConnection.getContentType();
	}

	/**
	 * A read timeout of 0 means waiting without limit.
	 */
	public String readResponseData() throws IOException {
		return readResponseData(0);
	}

	public String readResponseData(int timeOut) throws IOException {
		// If the connection's current URL has a different host from the requested one, as after a
		// redirect to another site, reading is refused with IOException.
		if (!url.getHost().equals(httpURLConnection.getURL().getHost())) {
			throw new IOException("Redirected! Cannot read data from response");
		}
		httpURLConnection.setReadTimeout(timeOut);

		InputStream in = new BufferedInputStream(httpURLConnection.getInputStream());
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));

		return ContentIO.readAndClose(reader);
	}

	public void disconnect() {
		httpURLConnection.disconnect();
	}
}
