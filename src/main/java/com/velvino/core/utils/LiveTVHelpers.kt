/*
 * Chooses which playback screen opens a news item and what it plays. Items whose URL is not HLS go
 * straight to the standard player. For .m3u8 items, blocked titles get the blocked-content screen.
 * Otherwise the cached channel entry for the title, if there is one, decides between the standard
 * player with a channel URL and the DAI player with an asset key.
 */
package com.velvino.core.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.velvino.core.model.NewsItem
import com.velvino.core.ui.BlockedContentActivity
import com.velvino.core.ui.DAIPlaybackActivity
import com.velvino.core.ui.PlaybackActivity

import java.io.Serializable

fun getPlaybackIntent(context: Context, newsItem: NewsItem): Intent {
    // This is a substring test, so a URL like "live.m3u8?t=1" also counts as HLS.
    if (!newsItem.getVideoUrl().contains(".m3u8")) {
        val playbackIntent = Intent(context, PlaybackActivity::class.java)
        playbackIntent.putExtra("NewsItem", newsItem as Serializable)
        return playbackIntent
    } else {
        if (LocaleHelper.isBlocked(newsItem.title)) {
            return Intent(context, BlockedContentActivity::class.java)
        } else {
            val channelData = LiveTVHelper.getChannelData(newsItem.title)
            // With no cached entry, for example before LiveTVHelper's fetch completes, the item
            // plays its own URL.
            if (channelData == null) {
                val playbackIntent = Intent(context, PlaybackActivity::class.java)
                playbackIntent.putExtra("NewsItem", newsItem as Serializable)
                return playbackIntent
            } else {
                if (TextUtils.isEmpty(channelData.tv_asset_key)) {
                    val playbackIntent = Intent(context, PlaybackActivity::class.java)
                    // Only the exact string "1" selects the background URL.
                    if (channelData.switchtobg.contentEquals("1")) {
                        // The caller's NewsItem is changed in place before it is attached to the
                        // intent.
                        newsItem.videoUrl  = channelData.bgurl
                    } else {
                        newsItem.videoUrl  = channelData.url
                    }
                    playbackIntent.putExtra("NewsItem", newsItem as Serializable)
                    return playbackIntent
                } else {
                    val playbackIntent = Intent(context, DAIPlaybackActivity::class.java)
                    // The DAI path sets the asset key and leaves the video URL unchanged.
                    newsItem.assetKey = channelData.tv_asset_key
                    playbackIntent.putExtra("NewsItem", newsItem as Serializable)
                    return playbackIntent
                }
            }
        }
    }
}
