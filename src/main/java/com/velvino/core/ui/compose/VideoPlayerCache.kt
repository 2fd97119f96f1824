/*
 * Keeps one muted, looping ExoPlayer per URL in a process-wide map, so repeated requests for the
 * same URL reuse a player that is already prepared. getOrCreate builds a player only on the first
 * request for a URL, and releaseAll releases every cached player and empties the map, so later
 * calls build new players.
 */
package com.velvino.core.ui.compose

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource

object VideoPlayerCache {

    /**
     * Keys match on the exact string, so two URLs that differ only in query or case get separate
     * players.
     */
    private val players = HashMap<String, ExoPlayer>()

    fun getOrCreate(url: String, context: Context): ExoPlayer {
        return players.getOrPut(url) {
            // Building on the application context keeps the cached player from holding an
            // Activity.
            ExoPlayer.Builder(context.applicationContext)
                .build()
                .apply {
                    volume = 0f
                    repeatMode = Player.REPEAT_MODE_ONE
                    val mediaItem = MediaItem.fromUri(url)

                    // A URL with .m3u8 anywhere in it, including the query, plays as HLS over
                    // HTTP; any other URL uses the default source for its item.
                    if (url.contains(".m3u8")) {
                        val mediaSource = HlsMediaSource.Factory(
                            DefaultHttpDataSource.Factory()
                        ).createMediaSource(mediaItem)

                        setMediaSource(mediaSource)
                    } else {
                        setMediaItem(mediaItem)
                    }
                    prepare()
                }
        }
    }

    fun releaseAll() {
        players.values.forEach { it.release() }
        players.clear()
    }
}
