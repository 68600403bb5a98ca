package com.brironex.javaex.wsclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

public abstract class HttpRequest {

	private URL url;
	protected HttpURLConnection httpURLConnection;
	private String responseData;

	public HttpRequest(URL url) {
		this.url = url;
	}
	
	public String getResponseData() {
		return responseData;
	}

	/**
	 * Call from setRequest, once execute has opened httpURLConnection and before it sends the
	 * request.
	 */
	public void setRequestHeader(Map<String, String> mapHeaders) {
		for (String key : mapHeaders.keySet()) {
			httpURLConnection.setRequestProperty(key, mapHeaders.get(key));
		}
	}

	/**
	 * Returns the status code, or 0 when reading the body throws IOException; the body is read and
	 * the connection closed only on 200. Any other code leaves responseData unchanged and the
	 * connection open.
	 */
	public int execute() {
		int code = openConnecion();

		if (code == HttpURLConnection.HTTP_OK) {
			try {
				responseData = submit();
			} catch (IOException e) {
				e.printStackTrace();
				code = 0;
			}

			disconnect();
		}

		return code;
	}
	
	/**
	 * Returns 0 when opening, configuring or reading the status throws IOException.
	 */
	private int openConnecion() {
		int code = 0;

		try {
			httpURLConnection = (HttpURLConnection) url.openConnection();

			if (httpURLConnection == null) {
				return HttpURLConnection.HTTP_UNAVAILABLE;
			}

			// Subclasses configure method and headers here, before getResponseCode sends the
			// request.
			setRequest();

			code = httpURLConnection.getResponseCode();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return code;
	}

	protected abstract void setRequest() throws ProtocolException;
	
	protected abstract String submit() throws IOException;

	private void disconnect() {
		try {
			httpURLConnection.disconnect();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
