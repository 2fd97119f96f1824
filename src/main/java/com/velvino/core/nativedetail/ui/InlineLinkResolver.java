/*
 * Receives the result of resolving a link inside a story and picks how to open it. A resolved
 * story, album or video with usable content opens natively through the fragment. When the content
 * is missing or unusable, it falls back to handleInlineDeeplinking with the web page URL, while
 * onFailed sends the URL to handleInlineLink instead. The constructor captures the WebView,
 * position, index, URL and page id, so each callback acts on the same link.
 */
package com.velvino.core.nativedetail.ui;

import android.text.TextUtils;
import android.webkit.WebView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.ads.util.ApsContentUrl;
import com.velvino.core.config.model.Albums;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.Videos;

import unnamed.GeneralUtils;

import static com.velvino.core.utils.LogUtils.LOGD;

public final class InlineLinkResolver implements BaseFragment.OnInlineLinkResolvedListener {

    public final NativeDetailFragment fragment;
    public final WebView webView;
    public final int inlinePosition;
    public final int inlineIndex;
    public final String wapUrl;
    public final String pageId;

    public InlineLinkResolver(NativeDetailFragment fragment, WebView webView, int inlinePosition, int inlineIndex, String wapUrl, String pageId) {
        this.fragment = fragment;
        this.webView = webView;
        this.inlinePosition = inlinePosition;
        this.inlineIndex = inlineIndex;
        this.wapUrl = wapUrl;
        this.pageId = pageId;
    }

    @Override
    public final void onStoryResolved(NativeNewsItem nativeNewsItem) {
        if (nativeNewsItem != null && nativeNewsItem.entry != null) {
            LOGD(NativeDetailFragment.getLogTag(), "onNativeNewsItemDownload is loading" + nativeNewsItem.entry);
            // The resolved entry replaces the fragment's current story and is published to the
            // application-wide static field before either branch runs.
            fragment.mNewsItem = (nativeNewsItem.entry);
            NdtvApplication.newsItemsTemp = nativeNewsItem.entry;
            // An entry with its own app link is opened through that link; otherwise the page URL
            // and entry are loaded as an inline story.
            if (!TextUtils.isEmpty(nativeNewsItem.entry.applink)) {
                fragment.handleInlineDeeplinking(webView, nativeNewsItem.entry.applink, inlinePosition, inlineIndex);
            } else {
                String strUrl = fragment.getScreenContentUrl();
                // The screen content URL is passed to the ad helper only when it is non-empty.
                if (!TextUtils.isEmpty(strUrl)) {
                    ApsContentUrl.setScreenContentUrl(strUrl);
                }
                NativeDetailFragment.loadInlineStory(fragment, wapUrl, webView, nativeNewsItem.entry, inlinePosition, inlineIndex);
            }
        } else {
            LOGD(NativeDetailFragment.getLogTag(), "wap page is loading" + pageId + "wap url" + wapUrl);
            fragment.handleInlineDeeplinking(webView, wapUrl, inlinePosition, inlineIndex);
        }
    }

    @Override
    public final void onAlbumResolved(Albums inlineAlbum) {
        // Opening inline also needs the fragment's inline link container; without it, even a valid
        // album falls back to the web page.
        if (inlineAlbum != null && inlineAlbum.getResults() != null &&
                NativeDetailFragment.getInlineLinkContainer(fragment) != null) {
            LOGD(NativeDetailFragment.getLogTag(), "Loading Album Inline link");
            // prepareInlineLinkLaunch is called before the click handler in both the album and
            // video paths.
            fragment.prepareInlineLinkLaunch();
            fragment.onAlbumInlineLinkClicked(inlineAlbum);
        } else {
            LOGD(NativeDetailFragment.getLogTag(), "Loading Album WaP page");
            fragment.handleInlineDeeplinking(webView, wapUrl, inlinePosition, inlineIndex);
        }
    }

    @Override
    public final void onVideoResolved(Videos inlineVideo) {
        // A null or empty video list counts as unresolved, the same as a null response, and falls
        // back to the web page.
        if (inlineVideo != null && inlineVideo.getVideoList() != null &&
                inlineVideo.getVideoList().size() > 0 &&
                NativeDetailFragment.getInlineLinkContainer(fragment) != null) {
            LOGD(NativeDetailFragment.getLogTag(), "Loading Video Inline link");
            fragment.prepareInlineLinkLaunch();
            fragment.onVideoInlineLinkClicked(inlineVideo);
        } else {
            LOGD(NativeDetailFragment.getLogTag(), "Loading Video WaP page");
            fragment.handleInlineDeeplinking(webView, wapUrl, inlinePosition, inlineIndex);
        }
    }

    @Override
    public final void onFailed(Throwable t) {
        // A failure is logged and the wap page opens, without resolving the same link again.
        GeneralUtils.logDebugWithBuilder(new StringBuilder().append("wap page is loading")
                .append(t != null ? t.toString() : "null").append(pageId).append("wap url"), wapUrl, NativeDetailFragment.getLogTag());
        fragment.handleInlineLink(wapUrl, "", false);
    }
}
