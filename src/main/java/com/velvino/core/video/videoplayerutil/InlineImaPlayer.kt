package com.velvino.core.video.videoplayerutil

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.ui.PlayerView

/**
 * Builds the player of an inline video (home card or full-screen inline screen): the video, with
 * its preroll through the given IMA loader when an ad tag is set, started at startPosition. The
 * caller prepares and starts it.
 */
@OptIn(UnstableApi::class)
class InlineImaPlayer(
    context: Context,
    playerView: PlayerView,
    videoUrl: String?,
    adTag: String?,
    private val adsLoader: ImaAdsLoader,
    startPosition: Long,
    playerType: Int
) {
    val player: ExoPlayer

    init {
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
            .setAdsLoaderProvider { configuration -> getAdsLoader(this, configuration) }
            .setAdViewProvider(playerView)
        player = ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build()
        adsLoader.setPlayer(player)
        val builder = MediaItem.Builder().setUri(videoUrl)
        if (!adTag.isNullOrEmpty()) {
            builder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(adTag)).build())
        }
        player.setMediaItem(builder.build())
        if (startPosition > 0) {
            player.seekTo(startPosition)
        }
    }

    companion object {
        @JvmStatic
        fun getAdsLoader(inlineImaPlayer: InlineImaPlayer, adsConfiguration: MediaItem.AdsConfiguration): AdsLoader =
            inlineImaPlayer.adsLoader
    }
}
