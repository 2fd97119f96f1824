/*
 * Volley image request that decodes a bitmap within a maximum size and sends caller-supplied
 * headers, falling back to Volley's defaults when none are given. Those headers are folded into
 * the cache key. Results skip Volley's default delivery: errors go straight to the error listener,
 * and bitmaps go to the application before the listener.
 */
package com.velvino.core.io;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.velvino.core.NdtvApplication;

import java.util.Map;

public class PictureRequest extends ImageRequest {

    public final Response.Listener<Bitmap> listener;
    public final Response.ErrorListener errorListener;
    public final Map<String, String> headers;

    public PictureRequest(Context context, String url, Map<String, String> headers, Response.Listener<Bitmap> listener,
                          Response.ErrorListener errorListener,
                          int maxWidth, int maxHeight, Bitmap.Config decodeConfig) {
        super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.headers = headers;
        // Starts with a 4000 ms timeout and allows up to 5 retries; with multiplier 1.0 each retry
        // adds the current timeout to itself, giving 4000, 8000, 16000 ms and so on.
        setRetryPolicy(new DefaultRetryPolicy(4000, 5, 1.0f));

    }

    @Override
    public void deliverError(VolleyError error) {
        // Calls the stored error listener directly instead of Volley's default delivery.
        errorListener.onErrorResponse(error);
    }

    @Override
    public String getCacheKey() {
        try {
            // Appending the header map's string form keeps the same URL fetched with different
            // headers in separate cache entries; if reading headers fails, the URL alone is the
            // key.
            return getUrl() +", "+ getHeaders();
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return getUrl();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers mean Volley's default header map is sent.
        if (headers == null) {
            return super.getHeaders();
        }
        return headers;
    }

    @Override
    public void deliverResponse(Bitmap response) {
        // The application is given the bitmap's string form before the listener receives the
        // bitmap.
        NdtvApplication.getApplication().stopMapSdkEvent(response.toString());

        listener.onResponse(response);
    }

}
