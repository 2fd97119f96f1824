/*
 * Lazily created singleton that sends a GET for a feed URL. Volley runs the request, Gson parses
 * the response into a CubeFeed, and the result goes to the given success or error listener.
 */
package com.velvino.core.newcube.io;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velvino.core.config.model.CubeFeed;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class CubeFeedManager {

    private static CubeFeedManager sInstance;

    private CubeFeedManager() {

    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized CubeFeedManager getInstance() {
        if (sInstance == null) {
            sInstance = new CubeFeedManager();
        }
        return sInstance;
    }

    public void downloadCubeFeed(String feedUrl, Response.Listener<CubeFeed> responseListener, Response.ErrorListener errorListener) {
        // A null or empty URL queues nothing, and then neither listener is called.
        if (!TextUtils.isEmpty(feedUrl)) {
            GsonObjectRequest<CubeFeed> request = new GsonObjectRequest<CubeFeed>(Request.Method.GET, feedUrl,
                    CubeFeed.class, true, responseListener, errorListener);
            VolleyRequestQueue.getInstance().addToRequestQueue(request);
        }
    }
}
