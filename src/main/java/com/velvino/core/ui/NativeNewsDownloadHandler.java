/*
 * Activity-side download callback for a native story that hides the loader first on both success
 * and failure. It opens the entry by applink deep link, as a native page for non-webkit templates,
 * or as a news detail page for the entry's device link. Every other case, including a null result,
 * a missing entry or a failed download, opens the news detail page for the stored newsItems and
 * url. The navigation, tab and display flags captured at construction pass unchanged into
 * whichever page is launched.
 */
package com.velvino.core.ui;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.utils.LogUtils;

/**
 * Opens a downloaded story natively, by deep link, or falls back to the news detail page.
 */
public final class NativeNewsDownloadHandler implements BaseFragment.NativeNewsItemDownloadListener {
    public final BaseActivity activity;
    public final int navPosition;
    public final int tabPosition;
    public final boolean isFromDeeplink;
    public final boolean showTitle;
    public final boolean showShare;
    public final boolean showComments;
    public final NewsItems newsItems;
    public final String url;

    public NativeNewsDownloadHandler(BaseActivity activity, int navPosition, int tabPosition, boolean isFromDeeplink, boolean showTitle, boolean showShare, boolean showComments, NewsItems newsItems, String url) {
        this.activity = activity;
        this.navPosition = navPosition;
        this.tabPosition = tabPosition;
        this.isFromDeeplink = isFromDeeplink;
        this.showTitle = showTitle;
        this.showShare = showShare;
        this.showComments = showComments;
        this.newsItems = newsItems;
        this.url = url;
    }

    @Override
    public final void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
        activity.hideLoader();
        if (nativeNewsItem != null) {
            // The shared field is assigned before the entry null check, so a result with no entry
            // sets it to null.
            NdtvApplication.newsItemsTemp = nativeNewsItem.entry;
            if (nativeNewsItem.entry != null) {
                if (!TextUtils.isEmpty(nativeNewsItem.entry.applink)) {
                    // An exception from deep-link handling is logged by its message only, and no
                    // other page is opened.
                    try {
                        activity.onHandleDeepLink(null, nativeNewsItem.entry.applink, -1, -1, false, false, false, -1, null, -1, false, false, false, null, null, "");
                    } catch (Exception ex) {
                        LogUtils.LOGE("BaseActivity", ex.getMessage());
                    }
                } else if (!TextUtils.isEmpty(nativeNewsItem.entry.template) && !nativeNewsItem.entry.template.equalsIgnoreCase("webkit")) {
                    // The template check ignores case, so "WebKit" also skips the native page and
                    // falls through to the device-link check.
                    int container = R.id.container;
                    activity.launchNativeNewsPage(nativeNewsItem.entry, navPosition, tabPosition, isFromDeeplink, showTitle, showShare, showComments, false, true, container);
                } else if (!TextUtils.isEmpty(nativeNewsItem.entry.device)) {
                    String itemLink = nativeNewsItem.entry.device;
                    // The entry's own device link is the url here; the stored newsItems and url
                    // are used only when no device link exists.
                    activity.openDeeplinkNewsDetail(nativeNewsItem.entry, itemLink, null, null, null, navPosition, tabPosition, isFromDeeplink, showTitle, showShare, showComments, false, false);
                } else {

                    activity.openDeeplinkNewsDetail(newsItems, url, null, null, null, navPosition, tabPosition, isFromDeeplink, showTitle, showShare, showComments, false, false);

                }
            } else {
                activity.openDeeplinkNewsDetail(newsItems, url, null, null, null, navPosition, tabPosition, isFromDeeplink, showTitle, showShare, showComments, false, false);
            }
        } else {
            activity.openDeeplinkNewsDetail(newsItems, url, null, null, null, navPosition, tabPosition, isFromDeeplink, showTitle, showShare, showComments, false, false);
        }
    }


    @Override
    public final void onDownloadFailed(VolleyError error) {
        activity.hideLoader();
        // The error text is logged under the activity's native tag before the same detail-page
        // fallback used for unusable results.
        LogUtils.LOGD(BaseActivity.getNativeTag(), error.toString());
        activity.openDeeplinkNewsDetail(newsItems, url, null, null, null, navPosition, tabPosition, isFromDeeplink, showTitle, showShare, showComments, false, false);
    }
}
