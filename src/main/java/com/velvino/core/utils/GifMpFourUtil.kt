package com.velvino.core.utils

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide

/**
 * Plays short mp4 clips in place of GIFs: muted and looping, with the still image shown until
 * the first frame is ready.
 */
object GifMpFourUtil {

    @JvmStatic
    fun createVideoPlayer(videoUrl: String, thumbUrl: String, thumbView: ImageView, playerView: PlayerView) {
        thumbView.visibility = View.VISIBLE
        Glide.with(thumbView.context).load(thumbUrl).into(thumbView)
        play(videoUrl, thumbView, playerView)
    }

    /** As createVideoPlayer, for a slider clip whose still image the slider has set already. */
    @JvmStatic
    fun createVideoPlayerSpecialSlider(videoUrl: String, UID: String, thumbView: ImageView, playerView: PlayerView) {
        play(videoUrl, thumbView, playerView)
    }

    private fun play(videoUrl: String, thumbView: ImageView, playerView: PlayerView) {
        playerView.player?.release()
        val player = ExoPlayer.Builder(playerView.context).build()
        player.volume = 0f
        player.repeatMode = Player.REPEAT_MODE_ONE
        playerView.useController = false
        playerView.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    playerView.visibility = View.VISIBLE
                    thumbView.visibility = View.GONE
                }
            }
        })
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
        player.prepare()
        player.playWhenReady = true
    }
}
