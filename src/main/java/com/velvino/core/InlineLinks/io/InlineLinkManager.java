package com.velvino.core.InlineLinks.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.common.util.GsonObjectRequest;
import com.velvino.core.config.model.Albums;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativeStories.dto.NativeNewsItem;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.video.dto.Videos;

public class InlineLinkManager {

    private static InlineLinkManager sInlineLinkManager;

    public static synchronized  InlineLinkManager getNewsInstance() {
        if(sInlineLinkManager == null) {
            sInlineLinkManager = new InlineLinkManager();
        }
        return sInlineLinkManager;
    }

    public void getInlineLinkItem(Context context, String url, BaseFragment.NativeNewsItemDownloadListener listner) {
        GsonObjectRequest<NativeNewsItem> request = new GsonObjectRequest<>(Request.Method.GET, url, NativeNewsItem.class, null, onInlineLinkSuceesListner(listner), onInlineLinkFailedListner(listner), NdtvApplication.getApplication());
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request);
    }

    private Response.Listener<NativeNewsItem> onInlineLinkSuceesListner(final BaseFragment.NativeNewsItemDownloadListener listner) {
        return new Response.Listener<NativeNewsItem>() {
            @Override
            public void onResponse(NativeNewsItem response) {
                if(listner != null) {
                    listner.onNativeNewsItmDownloaded(response);
                }
            }
        };
    }

    private Response.ErrorListener onInlineLinkFailedListner(final BaseFragment.NativeNewsItemDownloadListener listner) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listner != null) {
                    listner.onDownloadFailed(error);
                }
            }
        };
    }

    public void getInlineLinkItem(Context context, String url, BaseFragment.OnAlbumDownloadListner listner) {
        GsonObjectRequest<Albums> request = new GsonObjectRequest<>(Request.Method.GET, url, Albums.class, null, onAlbumInlineLinkSuceesListner(listner), onInlineLinkFailedListner(listner), NdtvApplication.getApplication());
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request);
    }

    private Response.Listener<Albums> onAlbumInlineLinkSuceesListner(final BaseFragment.OnAlbumDownloadListner listner) {
        return new Response.Listener<Albums>() {
            @Override
            public void onResponse(Albums albums) {
                if(listner != null) {
                    listner.onAlbumsDownloaded(albums);
                }
            }
        };
    }

    private Response.ErrorListener onInlineLinkFailedListner(final BaseFragment.OnAlbumDownloadListner listner) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listner != null) {
                    listner.onFailed(error);
                }
            }
        };
    }

    public void getInlineLinkItem(Context context, String url, BaseFragment.OnVideoItemDownloadListener listner) {
        GsonObjectRequest<Videos> request = new GsonObjectRequest<>(Request.Method.GET, url, Videos.class, null, onVideoInlineLinkSuceesListner(listner), onInlineLinkFailedListner(listner), NdtvApplication.getApplication());
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request);
    }

    private Response.Listener<Videos> onVideoInlineLinkSuceesListner(final BaseFragment.OnVideoItemDownloadListener listner) {
        return new Response.Listener<Videos>() {
            @Override
            public void onResponse(Videos vidoes) {
                if(listner != null) {
                    listner.onVideoItemDownloaded(vidoes);
                }
            }
        };
    }

    private Response.ErrorListener onInlineLinkFailedListner(final BaseFragment.OnVideoItemDownloadListener listner) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listner != null) {
                    listner.onFailed(error);
                }
            }
        };
    }
}
