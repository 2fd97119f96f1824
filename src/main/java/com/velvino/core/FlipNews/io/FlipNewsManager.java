/*
 * Downloads a news feed and hands it to a caller's listener. A single shared instance is created
 * lazily. `downloadFlipNewsList` sends a GET request whose JSON body is parsed into `NewsFeed`. It
 * builds success and error callbacks around the given listener and queues the request on the
 * app-wide Volley queue. Results arrive later through those callbacks, not as a return value.
 */
package com.velvino.core.FlipNews.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.common.util.GsonObjectRequest;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.utils.LogUtils;

public class FlipNewsManager {
    private static FlipNewsManager sFlipNewsMngr;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    synchronized public static FlipNewsManager getNewsInstance() {
        if (sFlipNewsMngr == null) {
            sFlipNewsMngr = new FlipNewsManager();
        }
        return sFlipNewsMngr;
    }

    private static final String TAG = "Flip News";

    public void downloadFlipNewsList(Context context, String url, BaseFragment.FlipNewsListener listener) {
        Class<NewsFeed> clazz = NewsFeed.class;
        NdtvApplication app = NdtvApplication.getApplication();
        GsonObjectRequest<NewsFeed> newsList = new GsonObjectRequest<NewsFeed>(Request.Method.GET, url, clazz, null, flipNewsSuccessListener(listener), flipNewsErrorListener(listener), app);
        // Only enqueues the request and returns at once. The outcome reaches the listener through
        // the callbacks built above.
        VolleyRequestQueue.getInstance(context).addToRequestQueue(newsList);
    }

    private Response.Listener<NewsFeed> flipNewsSuccessListener(final BaseFragment.FlipNewsListener listener) {
        return new Response.Listener<NewsFeed>() {

            @Override
            public void onResponse(NewsFeed response) {
                // With a null listener the request still runs, but its result is dropped without
                // being logged.
                if (listener != null) {
                    LogUtils.LOGD(TAG, response.toString());
                    listener.onFlipNewsItemDownloaded(response);
                }
            }
        };
    }

    private Response.ErrorListener flipNewsErrorListener(final BaseFragment.FlipNewsListener listener) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same null check as the success path, so a failed request with no listener is
                // silently ignored.
                if (listener != null) {
                    LogUtils.LOGD(TAG, error.toString());
                    listener.onDownloadFailed(error);
                }
            }
        };
    }

}
