/*
 * Holds the content type, optional content encoding and optional body that HttpClient writes into
 * a POST request. Empty type or encoding values are not sent as headers.
 */
package com.akamai.android.sdk.http;

public class RequestEntity {
    public String contentType;
    public String contentEncoding;
    public byte[] body;

    public RequestEntity(String contentType) {
        this.contentType = contentType;
    }

    /**
     * When this is null, HttpClient sends the POST with no body and no Content-Length header.
     */
    public byte[] getBody() {
        return body;
    }

    public String getContentEncoding() {
        return contentEncoding;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    public void setRequestBody(byte[] body) {
        this.body = body;
    }
}
