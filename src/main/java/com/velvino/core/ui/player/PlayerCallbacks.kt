package com.velvino.core.ui.player

import androidx.media3.common.PlaybackException
import com.velvino.core.config.model.NewsItems

/**
 * What a card player reports while it plays an item: play, resume, pause, completion, state,
 * errors, the first frame, mute changes and the 25/50/75/100% consumption thresholds.
 * [Adapter] does nothing for each, so a listener overrides only what it needs.
 */
interface PlayerCallbacks {

    /** The state names passed to [onPlaybackStateChanged]. */
    object PlaybackState {
        const val IDLE = "idle"
        const val BUFFERING = "buffering"
        const val READY = "ready"
        const val ENDED = "ended"
    }

    fun onPlay(newsItem: NewsItems, sourceTag: String, screenName: String)

    fun onResume(newsItem: NewsItems, sourceTag: String, screenName: String)

    fun onPause(newsItem: NewsItems, positionMs: Long, durationMs: Long)

    fun onComplete(newsItem: NewsItems, durationMs: Long)

    fun onPlaybackStateChanged(state: String)

    fun onError(newsItem: NewsItems, error: PlaybackException)

    fun onFirstFrameRendered()

    fun onMuteChanged(muted: Boolean)

    fun onConsumptionThreshold(newsItem: NewsItems, threshold: String, positionMs: Long, durationMs: Long)

    open class Adapter : PlayerCallbacks {
        override fun onPlay(newsItem: NewsItems, sourceTag: String, screenName: String) {}
        override fun onResume(newsItem: NewsItems, sourceTag: String, screenName: String) {}
        override fun onPause(newsItem: NewsItems, positionMs: Long, durationMs: Long) {}
        override fun onComplete(newsItem: NewsItems, durationMs: Long) {}
        override fun onPlaybackStateChanged(state: String) {}
        override fun onError(newsItem: NewsItems, error: PlaybackException) {}
        override fun onFirstFrameRendered() {}
        override fun onMuteChanged(muted: Boolean) {}
        override fun onConsumptionThreshold(newsItem: NewsItems, threshold: String, positionMs: Long, durationMs: Long) {}
    }
}
