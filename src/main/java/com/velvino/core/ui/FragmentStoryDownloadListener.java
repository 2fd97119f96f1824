/*
 * Download callback for a fragment's native story fetch. A downloaded entry is published to the
 * application-wide newsItemsTemp field, then opened by deep link when it has an applink and the
 * fragment has a listener, else in the browser when the wap url calls for external opening, else
 * through the fragment's news-item handler. A failed download, or a result without an entry, loads
 * the wap url with the stored fallback url through handleInlineLink.
 */
package com.velvino.core.ui;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.utils.AppUtilsKt;

import unnamed.AdLogger;
import unnamed.GeneralUtils;

/**
 * Opens a downloaded story from a fragment by deep link, in the browser or as a news item, else its wap page.
 */
public final class FragmentStoryDownloadListener implements BaseFragment.NativeNewsItemDownloadListener {
    public final BaseFragment fragment;
    public final String linkText;
    public final String wapUrl;
    public final String fallbackUrl;

    public FragmentStoryDownloadListener(BaseFragment fragment, String linkText, String wapUrl, String fallbackUrl) {
        this.fragment = fragment;
        this.linkText = linkText;
        this.wapUrl = wapUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void onDownloadFailed(VolleyError error) {
        // The Volley error text and link text are logged before the fallback, which passes false
        // as the last argument just like the no-entry branch.
        GeneralUtils.logDebugWithBuilder(new StringBuilder("**** showInAppContent detail 3 Story wap page is loading:").append(error.toString()).append(linkText).append("wap url:"), wapUrl, fragment.TAG);
        BaseFragment frag = fragment;
        String targetWapUrl = wapUrl;
        frag.handleInlineLink(targetWapUrl, fallbackUrl, false);
    }

    @Override
    public final void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
        String tag;
        if (nativeNewsItem != null  && nativeNewsItem.entry != null) {
            tag = fragment.TAG;
            AdLogger.log("**** showInAppContent detail 1Story inline link is loading:", linkText, " : wap url:", wapUrl,
                    tag);
            NewsItems entry = nativeNewsItem.entry;
            NdtvApplication.newsItemsTemp = entry;
            // An applink is used only when a listener is registered; the return stops the browser
            // or news-item path from also running.
            if (!TextUtils.isEmpty(entry.applink)) {
                BaseFragment.OnInlinelinkClickListner listner = fragment.onInlinelinkClickListner;
                if (listner != null) {
                    listner.onDeeplinkStoryClicked(nativeNewsItem.entry.applink);
                    return;
                }
            }

            // The return keeps the news-item handler from running after the url has already been
            // handed to the browser.
            if (AppUtilsKt.getOpenExternalParamFromUrl(wapUrl)) {
                fragment.openUrlInBrowser(wapUrl);
                return;
            }
            BaseFragment.handleNewsItemClick(fragment, wapUrl, nativeNewsItem.entry);
        } else {
            AdLogger.log("**** showInAppContent detail 2 Story wap page is loading:", linkText, "wap url:", wapUrl,
                    fragment.TAG);
            fragment.handleInlineLink(wapUrl, fallbackUrl, false);
        }

    }
}
