/*
 * Each call to play builds a fresh ExoPlayer and drops the previous one first, attaching the new
 * player to the application-wide IMA ads loader so that a preroll tag plays as an ad break before
 * the stream. The player's listener drives the spinner, turns the controls on once the stream is
 * ready, and passes play, pause and end events to the analytics object. release is the only
 * teardown path in this class: it unhooks the shared ads loader, frees the player and clears the
 * view, and play calls it before anything else.
 */
package com.velvino.core.ui

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.velvino.core.NdtvApplication
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GAHandler
import com.velvino.core.model.NewsItem

/**
 * The TV live channel player: one ExoPlayer on the screen's PlayerView for the stream
 * DaiAdsWrapper hands it (the ad-inserted stream, or the channel's own URL with its preroll),
 * with the spinner while it buffers and the channel's Comscore measurement.
 */
class DaiVideoPlayer(
    private val context: Context,
    private val newsItem: NewsItem,
    private val playerView: PlayerView,
    private val gaName: String,
    private val analytics: ComscoreVideoAnalytics,
    private val progressBar: ProgressBar
) {
    /**
     * Null before the first play and after release, so pause does nothing then.
     */
    private var player: ExoPlayer? = null

    /**
     * Callers can turn the controller off; play turns it back on when the stream reaches the ready
     * state.
     */
    fun enableControls(doEnable: Boolean) {
        playerView.useController = doEnable
    }

    /** Plays the stream; a non-empty preroll tag is asked for through the app's live ads loader. */
    fun play(streamUrl: String, prerollAdTag: String?) {
        // Without this, a second play would leave the old player decoding and still attached to
        // the shared ads loader.
        release()
        // The loader belongs to the application and outlives this object. The cast throws if the
        // application class is not NdtvApplication.
        val adsLoader = (context.applicationContext as NdtvApplication).imaAdsLoader
        // Cross-protocol redirects are allowed so that an http to https hop from the stream host
        // is followed; the HTTP source refuses such hops by default.
        val dataSourceFactory = DefaultDataSource.Factory(
            context, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        )
        // The loader is only used for a media item that carries an ads configuration. Ad UI is
        // drawn over playerView.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .setAdsLoaderProvider { adsLoader }
            .setAdViewProvider(playerView)
        val exoPlayer = ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build()
        // Passing true makes the player take audio focus and pause when another app claims it.
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true
        )
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The spinner shows only while buffering; the idle, ready and ended states hide
                // it.
                progressBar.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                if (playbackState == Player.STATE_READY) {
                    enableControls(true)
                } else if (playbackState == Player.STATE_ENDED) {
                    analytics.notifyEnd()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // isPlaying also goes false on buffering stalls and at the end, so notifyPause
                // fires in those cases too.
                if (isPlaying) analytics.notifyPlay() else analytics.notifyPause()
            }
        })
        playerView.player = exoPlayer
        // The IMA loader needs its player before prepare is called.
        adsLoader.setPlayer(exoPlayer)
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(streamUrl))
        // With a null or empty tag there is no ads configuration, and the stream starts directly.
        if (!TextUtils.isEmpty(prerollAdTag)) {
            mediaItem.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(prerollAdTag)).build())
        }
        exoPlayer.setMediaItem(mediaItem.build())
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        player = exoPlayer
        // The spinner shows at once, before the first state callback arrives.
        progressBar.visibility = View.VISIBLE
        GAHandler.getInstance(context).SendEvent(gaName, "Play", newsItem.title + ", " + newsItem.id, System.currentTimeMillis())
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        // When no player exists the loader is left alone, but the field and the view are still
        // cleared, so repeated calls are harmless.
        player?.let {
            (context.applicationContext as NdtvApplication).imaAdsLoader.setPlayer(null)
            it.release()
        }
        player = null
        playerView.player = null
    }
}
