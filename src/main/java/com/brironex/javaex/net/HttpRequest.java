/*
 * Wraps one HttpURLConnection request: the constructor stores the URL and method, open creates and
 * configures the connection, and later calls add headers, send a body, read the status, content
 * type and body, then disconnect. open must run first, because every other method uses the
 * connection it creates.
 */
package com.brironex.javaex.net;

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

    public enum Method {
        GET, POST, PUT, DELETE
    }

    private URL url;
    private Method method;
    /**
     * Null until open runs; each call to open replaces it with a new connection.
     */
    private HttpURLConnection httpURLConnection;

    public HttpRequest(URL url, Method method) {
        this.url = url;
        this.method = method;
    }

    public HttpURLConnection open(int timeOut) throws IOException {
        httpURLConnection = (HttpURLConnection) url.openConnection();
        // The enum constant's name, such as "POST", becomes the HTTP method string.
        httpURLConnection.setRequestMethod(method.toString());
        // The timeout is in milliseconds, and zero means no limit.
        httpURLConnection.setConnectTimeout(timeOut);
        return httpURLConnection;
    }

    /**
     * Call after open and before the request is sent, because request properties cannot be set
     * once connected.
     */
    public void addRequestHeader(String key, String value) {
        httpURLConnection.addRequestProperty(key, value);
    }

    public void connect() throws IOException {
        httpURLConnection.connect();
    }

    public void writeRequestData(String contentType, String data) throws IOException {
        // Output must be enabled before getOutputStream is requested.
        httpURLConnection.setDoOutput(true);
        httpURLConnection.addRequestProperty("Content-Type", contentType);
        OutputStream out = new BufferedOutputStream(httpURLConnection.getOutputStream());
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
        ContentIO.write(writer, data);
    }

    public int getResponseCode() throws IOException {
        return httpURLConnection.getResponseCode();
    }

    public String getResponseContentType() {
        return httpURLConnection.getContentType();
    }

    public String readResponseData() throws IOException {
        // A read timeout of zero makes reads wait without limit.
        return readResponseData(0);
    }

    public String readResponseData(int timeOut) throws IOException {
        // Stays null when the host check fails, so callers get null rather than an empty body.
        String data = null;

        // Only read the body when the connection was not redirected to another host
        if (url.getHost().equals(httpURLConnection.getURL().getHost())) {
            httpURLConnection.setReadTimeout(timeOut);
            InputStream in = new BufferedInputStream(httpURLConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            data = ContentIO.read(reader);
        }

        return data;
    }

    public void disconnect() {
        httpURLConnection.disconnect();
    }
}
