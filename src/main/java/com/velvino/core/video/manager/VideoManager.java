/*
 * Keeps one lazily created instance that stores downloaded video lists in a map keyed by a URL
 * hash and starts feed downloads. A download sends a GET through the shared Volley queue and has
 * the response parsed into Videos. The result goes to a VideoResponseListener, which receives this
 * manager along with the caller's listener, the cache flag and the error view.
 */
package com.velvino.core.video.manager;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.VideoResponseListener;

public class VideoManager {

    private static VideoManager sManager;

    private Map<String,List<VideoItem>> mData;

    public void setmVideos(Videos videos) {
	}
	public static VideoManager getInstance() {
        if (sManager == null) {
            sManager = new VideoManager();
            sManager.mData = new HashMap<String,List<VideoItem>>();
        }
        return sManager;
    }

    public void addData(String urlHash, List<VideoItem> data) {
        // A second list for the same hash replaces the first.
        mData.put(urlHash, data);
    }

    
    public void downloadVideoItem(Context context, String url, final BaseFragment.OnVideoItemAvailbleListener listener,
            Response.ErrorListener errorListener, boolean bCache, FrameLayout videoErrorView) {
        GsonObjectRequest<Videos> request = new GsonObjectRequest<Videos>(Request.Method.GET, url, Videos.class, bCache,
                new VideoResponseListener(this, listener, bCache, videoErrorView), errorListener);
        VolleyRequestQueue.getInstance().addToRequestQueue(request);

    }

   
}
