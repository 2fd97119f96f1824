/*
 * Implements the Apache HttpClient interface on top of AkaURLConnection. Each execute variant
 * builds the full URL and calls prepareRequest, which opens and configures a connection and sends
 * any POST body. It then calls readResponse, which turns the connection's status, headers and body
 * stream into a BasicHttpResponse. The handler variants pass that response to the ResponseHandler.
 * Every request overwrites the single connection field, so one instance serves one request at a
 * time and close disconnects only the latest connection.
 */
package com.akamai.android.sdk.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;

/**
 * A class to perform request \ response communication. A drop-in replace for HttpClient class
 *
 * @see HttpClient
 */
public final class AkaHttpClient implements HttpClient {

    /**
     * Set by prepareRequest and used by readResponse and close; readResponse needs it set by an
     * earlier prepareRequest call.
     */
    public AkaURLConnection connection;

    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    @Deprecated
    public HttpParams getParams() {
        // Callers of these deprecated accessors get no object and must not rely on parameters or a
        // connection manager.
        return null;
    }

    @Override
    @Deprecated
    public ClientConnectionManager getConnectionManager() {
        return null;
    }

    /* HttpClient methods */

    @Override
    public HttpResponse execute(HttpUriRequest request)
            throws IOException, ClientProtocolException {
        // The HttpContext is ignored by every execute variant, so passing null changes nothing.
        return execute(request, (HttpContext) null);
    }

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context)
            throws IOException, ClientProtocolException {
        String url = request.getURI().toString();
        prepareRequest(request, url);
        return readResponse(request);
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request)
            throws IOException, ClientProtocolException {
        return execute(target, request, (HttpContext) null);
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request,
                                HttpContext context) throws IOException, ClientProtocolException {
        String uri = request.getRequestLine().getUri();
        // Example: target URI T with request URI "/a?b=1" gives T + "/a?b=1"; a request URI not
        // starting with "/" is dropped and only T is used.
        String url = uri.startsWith("/") ? target.toURI() + uri : target.toURI();
        prepareRequest(request, url);
        return readResponse(request);
    }

    @Override
    public <T> T execute(HttpUriRequest request,
                         ResponseHandler<? extends T> responseHandler) throws IOException,
            ClientProtocolException {
        return execute(request, responseHandler, null);
    }

    @Override
    public <T> T execute(HttpUriRequest request,
                         ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        // Checked before any network work, so a null handler opens no connection.
        if (responseHandler == null) {
            throw new IllegalArgumentException(
                    "Response handler must not be null.");
        }

        String url = request.getURI().toString();
        prepareRequest(request, url);
        HttpResponse response = readResponse(request);
        T result = responseHandler.handleResponse(response);
        return result;
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request,
                         ResponseHandler<? extends T> responseHandler) throws IOException,
            ClientProtocolException {
        return execute(target, request, responseHandler, null);
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request,
                         ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        if (responseHandler == null) {
            throw new IllegalArgumentException(
                    "Response handler must not be null.");
        }
        String uri = request.getRequestLine().getUri();
        String url = uri.startsWith("/") ? target.toURI() + uri : target.toURI();
        prepareRequest(request, url);
        HttpResponse response = readResponse(request);
        T result = responseHandler.handleResponse(response);
        return result;
    }

    public void prepareRequest(HttpRequest request, String url)
            throws IOException {
        // The cast below depends on this stream handler producing an AkaURLConnection from
        // openConnection.
        URL httpClientUrl = new URL(null, url, new AkaURLStreamHandler());
        connection = (AkaURLConnection) httpClientUrl.openConnection();
        // Allows 15 seconds to connect and 20 seconds per read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);

        String requestMethod = request.getRequestLine().getMethod();

        // A null or empty method leaves the connection's own default and records GET locally, so
        // the POST branch below is skipped.
        if (requestMethod != null && !requestMethod.isEmpty()) {
            connection.setRequestMethod(requestMethod);
        } else {
            //Default - "get" mode is used
            requestMethod = "GET";
        }

        connection.setDoInput(true);

        // add headers
        for (Header hdr : request.getAllHeaders()) {
            connection.setRequestProperty(hdr.getName(), hdr.getValue());
        }

        if (requestMethod.equalsIgnoreCase("post")) {
            // A body is written only for an HttpPost carrying an entity; the method name is
            // matched without regard to case.
            if (request instanceof HttpPost && ((HttpPost) request).getEntity() != null) {
                HttpPost httpPostReq = (HttpPost) request;
                HttpEntity httpEntity = httpPostReq.getEntity();
                long contentLength = httpEntity.getContentLength();
                // A known length, e.g. 1200 bytes, uses fixed-length streaming with a matching
                // Content-Length header; -1 (unknown) switches to chunked streaming in 4096-byte
                // chunks.
                if (contentLength != -1) {
                    connection.setFixedLengthStreamingMode((int) contentLength);
                    connection.setRequestProperty("Content-Length", String.valueOf(contentLength));
                } else {
                    connection.setChunkedStreamingMode(4096);
                }
                connection.setDoOutput(true);
                // The body is written here, inside prepareRequest, before readResponse asks for
                // the status.
                httpEntity.writeTo(connection.getOutputStream());
            }
        }
    }

    public HttpResponse readResponse(HttpRequest httpRequest)
            throws IOException {
        // Get the status code from an HTTP response message.

        // Get the status message from an HTTP response message.
        // For example, in the line HTTP/1.0 200 OK\r\n]
        // the message is OK.
        // might return null if no status message was read.
        String message = null;
        long size = 0;
        InputStream stream = null;

        int code = connection.getResponseCode();
        message = connection.getResponseMessage();
        // A missing status text becomes an empty string, so BasicHttpResponse always gets a reason
        // phrase.
        if (message == null) {
            message = "";
        }

        connection.getContentType();
        // The content length is passed unchanged to the entity, so an unknown length stays unknown
        // there too.
        size = connection.getContentLength();

        // Status 400 and above take the body from the error stream, e.g. a 404 page; lower codes
        // use the normal input stream.
        if (code >= 400) {
            stream = connection.getErrorStream();
        } else {
            stream = connection.getInputStream();
        }

        Map<String, String> headers = connection.getResponseHeaders(true);

        ArrayList<Header> kvHeaders = new ArrayList<Header>();
        for (Map.Entry<String, String> item : headers.entrySet()) {
            String key = item.getKey();
            String val = item.getValue();
            // Cookie values arrive as a JSON array string, and each element becomes its own
            // header; ["a=1","b=2"] gives two Set-Cookie headers, while a value that fails to
            // parse adds no header for that key.
            if (key.equalsIgnoreCase("set-cookie") || key.equalsIgnoreCase("set-cookie2")) {
                // cookie values are held as a JSON array, one header per entry
                try {
                    JSONArray jsonVal = new JSONArray(val);
                    for (int i = 0; i < jsonVal.length(); i++) {
                        kvHeaders.add(new BasicHeader(key, jsonVal.getString(i)));
                    }
                } catch (Exception e) {
                }
                continue;
            }
            kvHeaders.add(new BasicHeader(key, val));
        }

        InputStreamEntity entity = new InputStreamEntity(stream, (int) size);

        HttpResponse response = null;

        // The protocol version is copied from the request rather than taken from the server's
        // status line.
        response = new BasicHttpResponse(httpRequest.getProtocolVersion(), code, message);
        response.setEntity(entity);
        Header[] headerArray = new Header[kvHeaders.size()];
        kvHeaders.toArray(headerArray);
        response.setHeaders(headerArray);
        return response;
    }


}
