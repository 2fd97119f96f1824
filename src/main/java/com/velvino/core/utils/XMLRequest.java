/*
 * Volley request that turns the response body into an object of the given class with the Simple
 * XML Persister and hands it to the listener, or reports a ParseError through the error listener
 * when reading fails. Headers passed to the second constructor replace the default ones.
 */
package com.velvino.core.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class XMLRequest<T> extends Request<T> {

    private Response.Listener<T> mListener;
    private Map<String, String> mHeaders;
    private Class<T> mClass;

    public XMLRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.mClass = clazz;

        // Initial timeout 4000 ms, 5 retries after the first try, so at most six attempts, with
        // backoff multiplier 1.0; the headers constructor sets the same policy again.
        RetryPolicy policy =
                new DefaultRetryPolicy(
                        4000,
                        5,
                        1.0f
                );

        setRetryPolicy(policy);
    }

    public XMLRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, clazz, listener, errorListener);
        this.mHeaders = headers;

        RetryPolicy policy =
                new DefaultRetryPolicy(
                        4000,
                        5,
                        1.0f
                );

        setRetryPolicy(policy);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map falls back to Volley's default headers.
        return (mHeaders != null) ? mHeaders : super.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers; if it is unsupported, the platform
            // default charset decodes the bytes instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        Serializer serializer = new Persister();
        Response<T> result;
        try {
            // Any exception while reading, such as XML that doesn't match mClass, becomes a
            // ParseError; a success carries a cache entry built from the response headers.
            result = Response.success(serializer.read(mClass, parsed), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            e.printStackTrace();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        // Only reached for successful parses; errors go to the error listener given to the
        // constructor.
        mListener.onResponse(response);
    }
}
