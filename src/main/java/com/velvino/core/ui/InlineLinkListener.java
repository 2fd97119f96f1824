/*
 * Receives the outcome of resolving an inline link tapped in a fragment's web view and decides how
 * to open it. Each callback first hides the fragment's loader, then either hands the resolved
 * album, video or story to a native handler or falls back to handleInlineDeeplinking with the
 * stored WAP URL. The web view, position and index captured at construction are passed unchanged
 * to every fallback, so the fragment acts on the same link slot.
 */
package com.velvino.core.ui;

import android.text.TextUtils;
import android.webkit.WebView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

import unnamed.GeneralUtils;

public final class InlineLinkListener implements BaseFragment.OnInlineLinkResolvedListener {
    public final WebViewBaseFragment fragment;
    /**
     * The original link is used only in log messages; the fallbacks open wapUrl instead.
     */
    public final String linkUrl;
    public final int position;
    public final WebView webView;
    public final String wapUrl;
    public final int index;

    public InlineLinkListener(WebViewBaseFragment fragment, WebView webView, int position, int index, String wapUrl, String linkUrl) {
        this.fragment = fragment;
        this.webView = webView;
        this.position = position;
        this.index = index;
        this.wapUrl = wapUrl;
        this.linkUrl = linkUrl;
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onAlbumResolved(Albums albums) {
        WebViewBaseFragment fragment = this.fragment;
        fragment.hideLoader();
        // Falls back to the WAP page when the album or its results are missing, or when the
        // fragment has no inline-link listener to take the album.
        if (albums == null || albums.getResults() == null || WebViewBaseFragment.getInlineLinkListener(fragment) == null) {
            LogUtils.LOGD("Story Detail", "Loading Album WaP page");
            fragment.handleInlineDeeplinking(this.webView, this.wapUrl, this.position, this.index);
            return;
        }
        String msg = "Loading Album Inline link";
        LogUtils.LOGD("Story Detail", msg);
        WebViewBaseFragment.getInlineLinkListener(fragment).onAlbumInlineLinkClicked(albums);
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onFailed(Throwable th) {
        // Any failure, including a null throwable, takes the same WAP fallback as an empty result.
        GeneralUtils.logDebugWithBuilder(new StringBuilder().append("Inline link failed, loading wap page: ").append(th != null ? th.toString() : "null").append(" ").append(this.linkUrl).append(" wap url "), this.wapUrl, "Story Detail");
        this.fragment.hideLoader();
        this.fragment.handleInlineDeeplinking(this.webView, this.wapUrl, this.position, this.index);
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onStoryResolved(NativeNewsItem nativeNewsItem) {
        WebViewBaseFragment fragment = this.fragment;
        fragment.hideLoader();
        if (nativeNewsItem == null || nativeNewsItem.entry == null) {
            LogUtils.LOGD("Story Detail", "Inline Story empty, loading wap page: " + this.linkUrl + " wap url " + this.wapUrl);
            fragment.handleInlineDeeplinking(this.webView, this.wapUrl, this.position, this.index);
            return;
        }
        String msg = "Inline Story resolved: ".concat(String.valueOf(nativeNewsItem.entry));
        LogUtils.LOGD("Story Detail", msg);
        NewsItems newsItems = nativeNewsItem.entry;
        // The resolved item is stored in a static application field before the branch, so it is
        // set even when an app link or the browser is chosen.
        NdtvApplication.newsItemsTemp = newsItems;
        // Order matters: an app link in the entry wins, then an open-external flag read from the
        // WAP URL sends it to the browser, and only otherwise is the story opened inline.
        if (!TextUtils.isEmpty(newsItems.applink)) {
            fragment.handleInlineDeeplinking(this.webView, nativeNewsItem.entry.applink, this.position, this.index);
        } else if (AppUtilsKt.getOpenExternalParamFromUrl(this.wapUrl)) {
            fragment.openUrlInBrowser(this.wapUrl);
        } else {
            WebViewBaseFragment.openInlineStory(fragment, this.wapUrl, this.webView, newsItems, this.position, this.index);
        }
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onVideoResolved(Videos videos) {
        WebViewBaseFragment fragment = this.fragment;
        fragment.hideLoader();
        // An empty video list is treated like a missing one, so a result with zero videos also
        // loads the WAP page.
        if (videos == null || videos.getVideoList() == null || videos.getVideoList().size() <= 0 || WebViewBaseFragment.getInlineLinkListener(fragment) == null) {
            LogUtils.LOGD("Story Detail", "Loading Video WaP page");
            fragment.handleInlineDeeplinking(this.webView, this.wapUrl, this.position, this.index);
            return;
        }
        String msg = "Loading Video Inline link";
        LogUtils.LOGD("Story Detail", msg);
        WebViewBaseFragment.getInlineLinkListener(fragment).onVideoInlineLinkClicked(videos);
    }
}
