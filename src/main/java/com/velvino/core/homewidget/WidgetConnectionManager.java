/*
 * Builds a widget feed URL by filling its page placeholders, then queues a Volley GET whose JSON
 * body is parsed into a NewsFeed and handed to the caller's listener or error listener. The
 * request goes through the shared VolleyRequestQueue for the given context.
 */
package com.velvino.core.homewidget;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.io.GsonObjectRequest;

public class WidgetConnectionManager {

    public void downloadWidget(final Context context, final String widgetURL, final Response.Listener<NewsFeed> listener, Response.ErrorListener errorListener, int pageNumber, final int pageSize, int widgetIndex) {
        final String replacePageString = "page=@page";
        final String replaceStringPageSize = "pagesize=@size";


        String mWidgetURL = widgetURL;
        // Each placeholder is replaced only if present and always with fixed values, so
        // "...?page=@page&pagesize=@size" becomes "...?page=1&pagesize=15" whatever pageNumber and
        // pageSize were passed.
        if (mWidgetURL.contains(replacePageString)) {
            mWidgetURL = mWidgetURL.replace(replacePageString, "page=1");
        }
        if (mWidgetURL.contains(replaceStringPageSize)) {
            mWidgetURL = mWidgetURL.replace(replaceStringPageSize, "pagesize=15");
        }

        System.out.println("WidgetNdtv news url :" + mWidgetURL);
        // An empty URL queues no request, so neither listener is ever called for it.
        if (!TextUtils.isEmpty(mWidgetURL)) {
            Response.Listener<NewsFeed> mListener = listener;

            // The false flag and both listeners go straight to GsonObjectRequest, which maps the
            // response onto NewsFeed.
            GsonObjectRequest myReq = new GsonObjectRequest(Request.Method.GET, mWidgetURL, NewsFeed.class, false,
                    mListener, errorListener);
            VolleyRequestQueue.getInstance(context).addToRequestQueue(myReq);
        }
    }
}
