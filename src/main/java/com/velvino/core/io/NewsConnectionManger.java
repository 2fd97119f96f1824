/*
 * Queues two kinds of Volley GET downloads: a plain string fetch for an m3u8 URL and a Gson fetch
 * of a Videos feed. Each method does nothing when the URL is null or empty, so neither listener is
 * then called.
 */
package com.velvino.core.io;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velvino.core.video.dto.Videos;

public class NewsConnectionManger {

    private static final String TAG = "NewsConnectionManger";

    /**
     * To download a m3u8 URL.
     */
    public void downloadM3u8ConnectionManager(String resposneUrl, Response.Listener listener,
                                              Response.ErrorListener errorListener) {
        if (!TextUtils.isEmpty(resposneUrl)) {
            // This is Volley's own StringRequest, not com.velvino.core.io.StringRequest, so edata
            // storage and fallback do not apply.
            com.android.volley.toolbox.StringRequest jsonObjRequest = new com.android.volley.toolbox.StringRequest(Request.Method.GET, resposneUrl, listener, errorListener);


            VolleyRequestQueue.getInstance().addToRequestQueue(jsonObjRequest);
        }
    }

    /**
     * To download The video feed.
     */
    public void downloadVideoItem(String responseUrl, Response.Listener listener,
                                  Response.ErrorListener errorListener) {
        // A null or empty URL queues nothing and reports no error.
        if (!TextUtils.isEmpty(responseUrl)) {
            GsonObjectRequest<Videos> gsonObjectRequest = new GsonObjectRequest<Videos>(Request.Method.GET,
                    responseUrl, Videos.class, false, listener, errorListener);

            // Adds the request straight to the underlying RequestQueue rather than through
            // addToRequestQueue.
            VolleyRequestQueue.getInstance().getRequestQueue().add(gsonObjectRequest);
        }
    }
}
