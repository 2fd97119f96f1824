/*
 * Keeps one ExoPlayer for the whole process and attaches it to one PlayerView at a time. The clip
 * plays muted and looping, and its thumbnail stays shown until the player is ready. init must run
 * before play, because every player call goes through the nullable exoPlayer. play stops the
 * previous view first, and stop shows its thumbnail again and detaches it. After release, init can
 * build a fresh player.
 */
package com.velvino.core.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

object NewsPlayerManager {
    private var exoPlayer: ExoPlayer? = null
    private var currentPlayerView: PlayerView? = null
    private var currentThumb: ImageView? = null

    fun init(context: Context) {
        // Repeated calls keep the existing player.
        if (exoPlayer != null) return
        val renderersFactory = androidx.media3.exoplayer.DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(androidx.media3.exoplayer.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        exoPlayer = ExoPlayer.Builder(context, renderersFactory).build()
    }

    fun play(playerView: PlayerView, thumb: ImageView?, url: String) {
        // The same view already holding a player keeps playing rather than restarting.
        if (currentPlayerView == playerView && playerView.player != null) {
            return
        }
        stop()
        currentPlayerView = playerView
        currentThumb = thumb

        playerView.visibility = View.VISIBLE
        thumb?.visibility = View.VISIBLE

        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.apply {
            clearMediaItems()
            setMediaItem(mediaItem, true)
            addListener(object : androidx.media3.common.Player.Listener {
                // Reads currentThumb when the event arrives, so it acts on whichever thumbnail is
                // current at that moment.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == androidx.media3.common.Player.STATE_READY) {
                        currentThumb?.visibility = View.GONE
                    }
                }

                override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
                    currentThumb?.visibility = View.VISIBLE
                }
            })
            playerView.player = this
            repeatMode = Player.REPEAT_MODE_ONE
            playerView.hideController()
            playerView.useController = false
            volume = 0f
            prepare()
            playWhenReady = true
        }
    }

    fun pause() {
        exoPlayer?.playWhenReady = false
    }

    fun resume() {
        exoPlayer?.playWhenReady = true
    }

    fun stop() {
        currentPlayerView?.player = null
        currentThumb?.visibility = View.VISIBLE
        exoPlayer?.stop()
        currentPlayerView = null
        currentThumb = null
    }

    fun stopIfCurrent(playerView: PlayerView) {
        if (currentPlayerView == playerView) {
            stop()
        }
    }

    fun release() {
        exoPlayer?.release()
        // Until init runs again, play, pause and resume make no player calls.
        exoPlayer = null
    }
}
