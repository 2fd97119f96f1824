/*
 * Starts downloads of inline link content and reports results through listener adapters. The three
 * getInlineLinkItem overloads each queue a Volley GET that Gson parses into NativeNewsItem, Albums
 * or Videos; the compile-time type of the listener passed decides which runs.
 * getInlineLinkItemUnified goes through Retrofit instead, and isUrlRedirected classifies HTTP
 * status codes. The album and video error adapters and the Retrofit callback also receive this
 * manager. Every method returns at once, and results arrive later on the adapters.
 */
package com.velvino.core.inline.io;

import com.android.volley.Request;
import com.velvino.core.config.model.Albums;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.Videos;

import java.net.HttpURLConnection;

import retrofit2.Call;

import unnamed.InlineLinkResponseCallback;
import unnamed.NativeNewsItemResponseListener;
import unnamed.NativeNewsItemErrorListener;
import unnamed.AlbumDownloadResponseListener;
import unnamed.AlbumErrorListener;
import unnamed.VideoItemSuccessListener;
import unnamed.VideoItemErrorListener;

public class InlineLinkManager {

    /**
     * Created lazily on the first getNewsInstance call and kept in a static field, so every caller
     * shares this one object.
     */
    private static InlineLinkManager sInlineLinkManager;
    private static final String TAG = "Inline Links";

    /**
     * Get the shared instance of InlineLinkManager
     */
    public static InlineLinkManager getNewsInstance() {
        // Locking on the class makes the null check and the creation one step, so two threads
        // calling first both get the same instance.
        synchronized (InlineLinkManager.class) {
            if (sInlineLinkManager == null) {
                sInlineLinkManager = new InlineLinkManager();
            }
            return sInlineLinkManager;
        }
    }


    /*
     *  To download a json feed
     * @ param url Json feed url
     * @ param nativeNewsItemDownloadListener  NativeNewsItemDownloadListener interface
     */
    public void getInlineLinkItem(String url, BaseFragment.NativeNewsItemDownloadListener nativeNewsItemDownloadListener) {

        // Parsed into NativeNewsItem. A failure goes to the listener.
        final GsonObjectRequest<NativeNewsItem> gsonObjectRequest = new GsonObjectRequest<>(Request.Method.GET,
                url, NativeNewsItem.class, false, new NativeNewsItemResponseListener(nativeNewsItemDownloadListener), new NativeNewsItemErrorListener(nativeNewsItemDownloadListener));
        // Only queues the request; the NativeNewsItem or the error reaches the listener later,
        // through the adapters built above.
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);


    }

    /**
     * Resolves an inline link and hands the result to the listener;
     * reports failure right away when no call could be created.
     */
    public void getInlineLinkItemUnified(String url, BaseFragment.OnInlineLinkResolvedListener onInlineLinkResolvedListener) {
        // A fresh ApiService proxy is built from the shared Retrofit instance on each call.
        ApiService apiService = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
        Call call = apiService.getInlineLinkRaw(url);
        if (call == null) {
            if (onInlineLinkResolvedListener != null) onInlineLinkResolvedListener.onFailed(null);
            return;
        }
        // The callback gets the manager and the original url as well as the listener.
        call.enqueue(new InlineLinkResponseCallback(InlineLinkManager.this, onInlineLinkResolvedListener, url));
    }

    /**
     * Chosen when the argument is an OnAlbumDownloadListner; the body is parsed into Albums.
     */
    public void getInlineLinkItem(String url, BaseFragment.OnAlbumDownloadListner onAlbumDownloadListner) {

        final GsonObjectRequest<Albums> gsonObjectRequest = new GsonObjectRequest<>(Request.Method.GET,
                url, Albums.class, false, new AlbumDownloadResponseListener(onAlbumDownloadListner), new AlbumErrorListener(InlineLinkManager.this, onAlbumDownloadListner));
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);

    }

    /*
     *  To download a json feed
     * @ param url Json feed url
     * @ param onVideoItemListner  OnVideoItemDownloadListener interface
     */
    public void getInlineLinkItem(String url, BaseFragment.OnVideoItemDownloadListener onVideoItemListner) {

        // Same flow as the album overload, but the body is parsed into Videos.
        final GsonObjectRequest<Videos> gsonObjectRequest = new GsonObjectRequest<>(Request.Method.GET,
                url, Videos.class, false, new VideoItemSuccessListener(onVideoItemListner), new VideoItemErrorListener(InlineLinkManager.this, onVideoItemListner));
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);


    }

    /**
     * True only for 301, 302 and 303; for example 302 gives true, while 200 or 304 gives false.
     */
    public boolean isUrlRedirected(int responseCode) {
        if (HttpURLConnection.HTTP_MOVED_PERM == responseCode || responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
            return true;
        } else
            return false;
    }


}
