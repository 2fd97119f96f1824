/*
 * Callback for a fragment's inline-link resolution that turns each resolved result into a screen.
 * Albums and videos go to the fragment's native inline-link listener. Stories go to a deep-link
 * listener, the browser or the fragment's news-item handler. Failures and unusable results fall
 * back to loading the wap url through handleInlineLink. The fragment, link text and wap url are
 * captured at construction and used only for logging and routing, and album and video results push
 * an analytics list-screen event before routing.
 */
package com.velvino.core.ui;

import android.text.TextUtils;

import com.velvino.core.NdtvApplication;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.Albums;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

import unnamed.AdLogger;
import unnamed.GeneralUtils;

/**
 * Opens a resolved inline link from a fragment, falling back to its wap page.
 */
public final class FragmentInlineLinkListener implements BaseFragment.OnInlineLinkResolvedListener {
    public final BaseFragment fragment;
    public final String linkText;
    public final String wapUrl;

    public FragmentInlineLinkListener(BaseFragment fragment, String linkText, String wapUrl) {
        this.fragment = fragment;
        this.linkText = linkText;
        this.wapUrl = wapUrl;
    }

    @Override
    public final void onFailed(Throwable error) {
        // This logs the error and loads the wap page. A null error is logged as the text "null".
        String errorText;

        if(error != null) {
            errorText = error.toString();
        } else {
            errorText = "null";
        }
        // The builder joins the error text, link text and "wap url:" with no separators; the wap
        // url and fragment tag go to the log helper as separate arguments.
        GeneralUtils.logDebugWithBuilder(new StringBuilder("**** showInAppContent inline link failed, loading wap page:").append(errorText).append(linkText).append("wap url:"), wapUrl, fragment.TAG);
        fragment.handleInlineLink(wapUrl, "", false);
    }

    @Override
    public final void onAlbumResolved(Albums albums) {
        LogUtils.LOGD(fragment.TAG, "Inline Album");
        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(NdtvApplication.getApplication(),
                "Article - Inline Link", "HtmlTextView", wapUrl, "", false, "");
        // Both a non-null album and a registered native listener are required; if either is
        // missing, for example no listener was set, the wap page is loaded instead so the tap
        // still opens something.
        if (albums != null && fragment.mInlineLinkListner != null) {
            LogUtils.LOGD(fragment.TAG, "Loading Album Inline link");
            BaseFragment.OnNativeInlineLinkListener listner;
            listner = fragment.mInlineLinkListner;
            listner.onAlbumInlineLinkClicked(albums);
        } else {
            LogUtils.LOGD(fragment.TAG, "Loading Album WaP page");
            fragment.handleInlineLink(wapUrl, "", false);
        }
    }


    @Override
    public final void onStoryResolved(NativeNewsItem nativeNewsItem) {
        LogUtils.LOGD(fragment.TAG, "Inline Story");

        // Fields are copied into locals of the same names, so the rest of the method reads the
        // same values as the fields.
        String linkText = this.linkText;
        BaseFragment fragment = this.fragment;
        String wapUrl = this.wapUrl;


        if (nativeNewsItem != null && nativeNewsItem.entry != null) {
            AdLogger.log("**** showInAppContent detail 1Story inline link is loading:", linkText, " : wap url:", wapUrl,
                    fragment.TAG);
            // The entry is published to the application-wide field before any routing, so it is
            // already set when the deep-link branch returns early.
            NdtvApplication.newsItemsTemp = nativeNewsItem.entry;
            // Deep-link routing wins only when the entry has an applink and the fragment has a
            // deep-link listener; an applink with no listener falls through to the browser or
            // news-item choice below.
            if (!TextUtils.isEmpty(nativeNewsItem.entry.applink)) {
                BaseFragment.OnInlinelinkClickListner deeplinkListener =fragment.onInlinelinkClickListner;
                if(deeplinkListener != null) {
                    String applink = nativeNewsItem.entry.applink;
                    deeplinkListener.onDeeplinkStoryClicked(applink);  return;
                }

            }


            // The wap url itself decides whether the story opens externally; otherwise the entry
            // and wap url go to the fragment's static news-item handler.
            if (AppUtilsKt.getOpenExternalParamFromUrl(wapUrl)) {

                fragment.openUrlInBrowser(wapUrl);
            } else {
                BaseFragment.handleNewsItemClick(fragment, wapUrl, nativeNewsItem.entry);
            }
        }
        else
        {
            AdLogger.log("**** showInAppContent detail 2 Story wap page is loading:", linkText, "wap url:", wapUrl,
                    fragment.TAG);
            // Unlike the other fallbacks in this class, this call passes a fixed source label as
            // the second argument instead of "".
            fragment.handleInlineLink(wapUrl, "TABOOLA OC TAP ", false);
        }
    }


    @Override
    public final void onVideoResolved(Videos videos) {
        LogUtils.LOGD(fragment.TAG, "Inline Video");
        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(NdtvApplication.getApplication(),
                "Video - Inline Link", "HtmlTextView", wapUrl, "", false, "");
        // The video list must exist and hold at least one item; a list of size 0 takes the
        // wap-page path, as does a missing native listener.
        if (videos != null && videos.getVideoList() != null && videos.getVideoList().size() > 0 && fragment.mInlineLinkListner != null) {
            LogUtils.LOGD(fragment.TAG, "Loading Video Inline link");
            BaseFragment.OnNativeInlineLinkListener listner;
            listner = fragment.mInlineLinkListner;

            listner.onVideoInlineLinkClicked(videos);
        } else {
            LogUtils.LOGD(fragment.TAG, "Loading Video WaP page");
            fragment.handleInlineLink(wapUrl, "", false);
        }
    }
}
