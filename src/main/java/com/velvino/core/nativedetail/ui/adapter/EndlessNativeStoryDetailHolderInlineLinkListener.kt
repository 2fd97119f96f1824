/*
 * Handles the result of resolving an inline link tapped in a story's WebView, carrying the web
 * view, the section and item indices and both URLs. A resolved story with an entry is stored on
 * the holder and in NdtvApplication.newsItemsTemp. It is then opened through its applink as a deep
 * link if it has one, and otherwise loaded inline from the wap URL. Every other outcome hands the
 * wap URL to handleInlineDeeplinking: a missing entry, a video, an album or a failure.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.text.TextUtils
import android.webkit.WebView
import com.velvino.core.NdtvApplication
import com.velvino.core.config.model.Albums
import com.velvino.core.nativedetail.dto.NativeNewsItem
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.video.dto.Videos
import unnamed.AdLogger

internal class EndlessNativeStoryDetailHolderInlineLinkListener(
    private val holder: EndlessNativeStoryDetailHolder,
    private val webView: WebView,
    private val sectionIndex: Int,
    private val itemIndex: Int,
    private val wapUrl: String,
    private val originalUrl: String
) : BaseFragment.OnInlineLinkResolvedListener {

    override fun onStoryResolved(newsItem: NativeNewsItem?) {
        if (newsItem?.entry != null) {
            LogUtils.LOGD(EndlessNativeStoryDetailHolder.TAG, "Inline Story resolved: ${newsItem.entry}")
            // Both fields are set before branching, so they hold this entry on the applink path as
            // well as on the inline-load path.
            holder.mNewsItem = newsItem.entry
            NdtvApplication.newsItemsTemp = holder.mNewsItem
            if (!TextUtils.isEmpty(newsItem.entry.applink)) {
                val applink = newsItem.entry.applink
                holder.handleInlineDeeplinking(webView, applink, sectionIndex, itemIndex)
                return
            }
            holder.loadInlineStory(wapUrl, webView, newsItem.entry, sectionIndex, itemIndex)
            return
        }
        // Reached when newsItem or its entry is null: the original and wap URLs are logged, and
        // the wap URL is used instead.
        AdLogger.logWapLoading(
            "wap page is loading",
            originalUrl, " wap url",
            wapUrl,
            EndlessNativeStoryDetailHolder.TAG
        )
        holder.handleInlineDeeplinking(webView, wapUrl, sectionIndex, itemIndex)
    }

    override fun onVideoResolved(videos: Videos?) {
        LogUtils.LOGD(EndlessNativeStoryDetailHolder.TAG, "Inline Video -> wap page")
        holder.handleInlineDeeplinking(webView, wapUrl, sectionIndex, itemIndex)
    }

    override fun onAlbumResolved(album: Albums?) {
        LogUtils.LOGD(EndlessNativeStoryDetailHolder.TAG, "Inline Album -> wap page")
        holder.handleInlineDeeplinking(webView, wapUrl, sectionIndex, itemIndex)
    }

    override fun onFailed(error: Throwable?) {
        // Failures are logged, and the wap URL is handled as a deep link.
        LogUtils.LOGD(EndlessNativeStoryDetailHolder.TAG, "wap page is loading" + "$error$originalUrl" + "wap url$wapUrl")
        holder.handleInlineDeeplinking(webView, wapUrl, sectionIndex, itemIndex)

    }
}
