/*
 * Performs one HTTP exchange over HttpURLConnection. Callers set the method, headers, body and
 * whether a response is read, then call execute. execute opens and configures the connection,
 * writes the body if present, reads the response if flagged, and disconnects. IOExceptions are
 * printed rather than passed to the caller.
 */
package com.brironex.javaex.ws.rest;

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
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

public class HttpRequest {

	private URL url;
	private String requestMethod;
	private Map<String, String> mapHeaders;
	private String requestData;
	private String responseData;
	private boolean hasResponseData;
	private HttpURLConnection httpURLConnection;

	/**
	 * The method defaults to GET, and no body is sent and no response read unless the setters
	 * below ask for it.
	 */
	public HttpRequest(URL url) {
		this.url = url;
		this.requestMethod = "GET";
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public void setMapHeaders(Map<String, String> mapHeaders) {
		this.mapHeaders = mapHeaders;
	}

	public void setRequestData(String requestData) {
		this.requestData = requestData;
	}

	/**
	 * Must be set true before execute, or getResponseData keeps returning null.
	 */
	public void hasReponseData(boolean hasReponseData) {
		this.hasResponseData = hasReponseData;
	}

	public String getResponseData() {
		return responseData;
	}

	/**
	 * Order matters: the method, doOutput and headers are applied in openConnection before
	 * sendData touches the output stream, because HttpURLConnection rejects such settings once
	 * connected.
	 */
	public void execute() {
		// Open Connection
		openConnection();

		// Send Data
		if (requestData != null) {
			sendData();
		}
		// Recieve Data
		if (hasResponseData) {

			responseData = retreiveData();
		}
		// Close Connection
		abort();
	}

	private void openConnection() {
		try {
			this.httpURLConnection = (HttpURLConnection) url.openConnection();
			setRequest();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void setRequest() throws ProtocolException {
		setMethod();
		if (requestData != null) {
			setOutPut();
		}
		if (mapHeaders != null) {
			addHeaders();
		}
	}

	private void setMethod() throws ProtocolException {
		// Accepts only these four verbs, in any case, so "post" is sent as "POST". Anything else
		// throws ProtocolException, which openConnection prints, and the doOutput and header steps
		// are then skipped.
		if ("GET".equalsIgnoreCase(requestMethod)
				|| "POST".equalsIgnoreCase(requestMethod)
				|| "PUT".equalsIgnoreCase(requestMethod)
				|| "DELETE".equalsIgnoreCase(requestMethod)) {
			httpURLConnection.setRequestMethod(requestMethod.toUpperCase());
		} else {
			throw new ProtocolException("Http request method not supported");
		}
	}

	private void setOutPut() {
		// Required before getOutputStream, which HttpURLConnection refuses without it.
		httpURLConnection.setDoOutput(true);
	}

	private void addHeaders() {
		for (String key : mapHeaders.keySet()) {
			httpURLConnection.setRequestProperty(key, mapHeaders.get(key));
		}
	}

	private void sendData() {
		try {
			OutputStream out = new BufferedOutputStream(
					httpURLConnection.getOutputStream());
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(out));
			writer.write(requestData);
			writer.flush();
			writer.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private String retreiveData() {
		StringBuilder sBuilder = new StringBuilder();

		try {
			InputStream in = new BufferedInputStream(
					httpURLConnection.getInputStream());
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(in));
			String line;

			// readLine strips line terminators, so a multi-line body comes back joined with no
			// separators and is then trimmed.
			while ((line = reader.readLine()) != null) {
				sBuilder.append(line);
			}
			reader.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sBuilder.toString().trim();
	}

	/**
	 * Callers may also call this directly; before execute there is no connection, and the
	 * resulting NullPointerException is caught and printed.
	 */
	public void abort() {
		try {
			httpURLConnection.disconnect();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
