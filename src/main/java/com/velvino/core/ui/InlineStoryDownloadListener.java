/*
 * Download callback for a fragment's inline story that chooses a route by the entry's device link.
 * With a device link, a template the story manager reports as native goes to the fragment's native
 * listener. Any other template becomes a deep-linking detail fragment handed to that listener or,
 * without a listener, the wap or device url is loaded. With no device link the wap url is loaded.
 * Each handleInlineLink call here passes true as the last argument, and the entry is published to
 * the application-wide newsItemsTemp field after routing.
 */
package com.velvino.core.ui;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.utils.LogUtils;

import unnamed.AdLogger;
import unnamed.GeneralUtils;

/**
 * Opens a downloaded inline story as a native story, a device link or its wap page.
 */
public final class InlineStoryDownloadListener implements BaseFragment.NativeNewsItemDownloadListener {
    public final BaseFragment fragment;
    public final String linkText;
    public final String wapUrl;
    public final String fallbackUrl;

    public InlineStoryDownloadListener(BaseFragment fragment, String linkText, String wapUrl, String fallbackUrl) {
        this.fragment = fragment;
        this.linkText = linkText;
        this.wapUrl = wapUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void onDownloadFailed(VolleyError error) {
        GeneralUtils.logDebugWithBuilder(new StringBuilder("**** showInAppContent detail 3 Story wap page is loading:").append(error.toString()).append(linkText).append("wap url:"), wapUrl, fragment.TAG);
        // After logging, the wap page is loaded with the stored fallback url.
        fragment.handleInlineLink(wapUrl, fallbackUrl, true);
    }

    @Override
    public final void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
        NewsItems newsItems ;
        String tag ;
        if (nativeNewsItem != null && nativeNewsItem.entry != null) {
            tag = fragment.TAG;
        AdLogger.log("**** showInAppContent detail 1Story inline link is loading:", linkText, " : wap url:", wapUrl,
                tag);
            newsItems = nativeNewsItem.entry;
            if (!TextUtils.isEmpty(newsItems.device)) {
                String deviceLink ;
                // The story counts as native only when the story manager singleton exists and
                // reports its template as native; a null manager sends it down the device-link
                // branch.
                boolean isNativeStory = NativeStoryManager.getInstance() != null && NativeStoryManager.getInstance().isNativeStory(newsItems.template);
                if (isNativeStory) {
                    BaseFragment.OnNativeInlineLinkListener listner;
                    listner = fragment.mInlineLinkListner;
                    // Without a native listener nothing is opened on this branch; only the log
                    // line below runs.
                    if (listner != null) {
                        listner.onLoadNativeInlineVideoStory(newsItems, fragment.getClass().getName());
                    }

                    LogUtils.LOGD(fragment.TAG, "showInAppContent detail 4 Native inline link Clicked");
                } else {
                    deviceLink = newsItems.device;
                    AdLogger.log("showInAppContent detail 7 wap page is loading:wap url:", wapUrl, "device Link :", deviceLink, "Inline");

                    BaseFragment.OnNativeInlineLinkListener listner;
                    listner = fragment.mInlineLinkListner;
                    if(listner != null) {
                        // When no listener is set, the wap url is preferred over the device link,
                        // and an empty wap url loads the device link instead.
                        listner.onLoadTaboolaClickVideoStory(DeeplinkingNewsDetailFragment.newInstance(deviceLink, wapUrl, newsItems, false), fragment.getClass().getName());
                    } else if (!TextUtils.isEmpty(wapUrl)) {
                        fragment.handleInlineLink(wapUrl, "", true);
                    } else {
                        fragment.handleInlineLink(deviceLink, "", true);
                    }

                    LogUtils.LOGD(fragment.TAG, "showInAppContent detail 5 device link is cliked");
                }
            } else {
                fragment.handleInlineLink(wapUrl, "", true);
                LogUtils.LOGD(fragment.TAG, "showInAppContent detail 6 Wap link is cliked");
            }

            // The shared field is assigned only on the entry branch; the no-entry branch leaves
            // its previous value in place.
            NdtvApplication.newsItemsTemp = nativeNewsItem.entry;
        } else {
            tag = fragment.TAG;
            AdLogger.log("**** showInAppContent detail 2 Story wap page is loading:", linkText, "wap url:", wapUrl,
                    tag);
            fragment.handleInlineLink(wapUrl, fallbackUrl, true);
        }
    }
}
