/*
 * Keeps one shared instance, created lazily under the class lock. isNativeStory reads the template
 * list from UrlUtils on every call. downloadNativeNewsItem queues a Volley GET whose body is
 * parsed into NativeNewsItem and handed to the listener.
 */
package com.velvino.core.nativedetail.io;

import android.content.Context;

import com.android.volley.Request;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UrlUtils;

import java.util.List;

import unnamed.NativeNewsItemResponseListener;

/**
 * Decides which story templates open natively (the config's template list) and downloads a
 * native story's item.
 */
public class NativeStoryManager {

    private static NativeStoryManager sInstance;

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized NativeStoryManager getInstance() {
        if (sInstance == null) {
            sInstance = new NativeStoryManager();
        }
        return sInstance;
    }

    /** A template is native when the config's template list names it. */
    public boolean isNativeStory(String template) {
        List<String> templates = UrlUtils.getTemplateList();
        // A null template or a missing list gives false rather than an exception.
        return template != null && templates != null && templates.contains(template);
    }

    public void downloadNativeNewsItem(Context context, String url, BaseFragment.NativeNewsItemDownloadListener listener) {
        // The success side is wrapped in NativeNewsItemResponseListener; failures go straight to
        // the listener's onDownloadFailed.
        GsonObjectRequest<NativeNewsItem> request = new GsonObjectRequest<>(Request.Method.GET, url, NativeNewsItem.class, false,
                new NativeNewsItemResponseListener(listener), listener::onDownloadFailed);
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }
}
