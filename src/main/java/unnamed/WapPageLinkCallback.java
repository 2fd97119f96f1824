/*
 * Receives the outcome of resolving one inline link in a web page and decides how to open it.
 * Album and video results go to the holder's inlineLinkListener when they are usable. Story
 * results are stored on the holder and opened either by their applink or by handleInlineLinkClick.
 * Every unusable result, and every failure, falls back to handleInlineDeeplinking with the
 * original url, position and count, which are fixed at construction.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.adapters.WebPageHolder;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

public final class WapPageLinkCallback implements BaseFragment.OnInlineLinkResolvedListener {
    /**
     * Passed unchanged, together with position, to every holder call.
     */
    public final int count;
    public final int position;
    public final WebPageHolder holder;
    /**
     * Used only in log messages.
     */
    public final String title;
    /**
     * The link being resolved, opened as-is on every fallback path.
     */
    public final String url;
    public final WebView webView;

    public WapPageLinkCallback(WebPageHolder holder, WebView webView, int position, int count, String url, String title) {
        this.holder = holder;
        this.webView = webView;
        this.position = position;
        this.count = count;
        this.url = url;
        this.title = title;
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onAlbumResolved(Albums albums) {
        WebPageHolder webPageHolder = this.holder;
        // The album path falls back when the album or its results are null, or when no
        // inlineLinkListener is set, because the listener is the only way this path shows an
        // album.
        if (albums == null || albums.getResults() == null || webPageHolder.inlineLinkListener == null) {
            LogUtils.LOGD("WebPageHolder", "Loading Album WaP page");
            webPageHolder.handleInlineDeeplinking(this.webView, this.url, this.position, this.count);
            return;
        }
        LogUtils.LOGD("WebPageHolder", "Loading Album Inline link");
        webPageHolder.inlineLinkListener.onAlbumInlineLinkClicked(albums);
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onFailed(Throwable throwable) {
        // The failure is logged, with a null throwable written as "null", and the url falls back as
        // above.
        GeneralUtils.logDebugWithBuilder(new StringBuilder("wap page is loading").append(throwable != null ? throwable.toString() : "null").append(this.title).append("wap url"), this.url, "WebPageHolder");
        this.holder.handleInlineDeeplinking(this.webView, this.url, this.position, this.count);
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onStoryResolved(NativeNewsItem nativeNewsItem) {
        WebPageHolder webPageHolder = this.holder;
        int itemCount = this.count;
        int itemPosition = this.position;
        WebView webView = this.webView;
        // A null item or entry falls back to the url; unlike the album and video paths, this check
        // ignores inlineLinkListener.
        if (nativeNewsItem == null || nativeNewsItem.entry == null) {
            LogUtils.LOGD("WebPageHolder", "wap page is loading" + this.title + "wap url" + this.url);
            webPageHolder.handleInlineDeeplinking(webView, this.url, itemPosition, itemCount);
            return;
        }
        LogUtils.LOGD("WebPageHolder", "onNativeNewsItemDownload is loading" + nativeNewsItem.entry);
        // Stores the entry in the holder and copies it into a static field of the application
        // class.
        WebPageHolder.setNewsItem(webPageHolder, nativeNewsItem.entry);
        NdtvApplication.newsItemsTemp = WebPageHolder.getNewsItem(webPageHolder);
        // A non-empty applink takes priority and is deeplinked instead of the original url;
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(WebPageHolder.getNewsItem(webPageHolder).applink)) {
            webPageHolder.handleInlineDeeplinking(webView, WebPageHolder.getNewsItem(webPageHolder).applink, itemPosition, itemCount);
            return;
        }
        NewsItems newsItem = nativeNewsItem.entry;
        // With no applink, the original url and the resolved entry go to handleInlineLinkClick.
        WebPageHolder.handleInlineLinkClick(webPageHolder, this.url, webView, newsItem, itemPosition, itemCount);
    }

    @Override // com.velvino.core.ui.BaseFragment.OnInlineLinkResolvedListener
    public final void onVideoResolved(Videos videos) {
        WebPageHolder webPageHolder = this.holder;
        // Unlike the album path, an empty video list also falls back, in addition to a null list
        // or a missing listener.
        if (videos == null || videos.getVideoList() == null || videos.getVideoList().isEmpty() || webPageHolder.inlineLinkListener == null) {
            LogUtils.LOGD("WebPageHolder", "Loading Video WaP page");
            webPageHolder.handleInlineDeeplinking(this.webView, this.url, this.position, this.count);
            return;
        }
        LogUtils.LOGD("WebPageHolder", "Loading Video Inline link");
        webPageHolder.inlineLinkListener.onVideoInlineLinkClicked(videos);
    }
}
