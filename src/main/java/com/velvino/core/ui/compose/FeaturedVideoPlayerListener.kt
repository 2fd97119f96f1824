/*
 * Relays ExoPlayer callbacks into Compose state: first-frame, playing, duration and retry flags.
 * It also sends a GA4 video_interaction event each time playback starts, when tracking is enabled.
 */
package com.velvino.core.ui.compose

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems

class FeaturedVideoPlayerListener(
    private val firstFrameState: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val durationState: MutableState<Long>,
    private val retryState: MutableState<Boolean>,
    private val trackVideoInteractions: Boolean,
    private val items: NewsItems,
    private val source: String,
    private val context: Context,
    private val isPlayingState: MutableState<Boolean>,
    private val hasResumedState: MutableState<Boolean>,
) : Player.Listener {
    override fun onRenderedFirstFrame() {
        firstFrameState.value = true
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
        if (trackVideoInteractions && isPlaying) {
            // The first start marks hasResumedState and logs "Play". Later starts log "Resume" for
            // as long as that shared state lives.
            val interactionType: String = if (hasResumedState.value) {
                "Resume"
            } else {
                hasResumedState.value = true
                "Play"
            }
            // TextUtils.isEmpty covers both null and empty titles, so either one is reported as
            // "NA".
            val title = if (TextUtils.isEmpty(items.title)) "NA" else items.title
            GA4AnalyticsHandler.ga4ClickEvent(
                context, "video_interaction", items.domain,
                mapOf(
                    "interaction_type" to interactionType,
                    "type" to if (items.vertical == 1) "Vertical Videos" else "Video",
                    "source" to source,
                    "headline_identifier" to title
                ),
                items.link
            )
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        firstFrameState.value = false
        // Retry once when the decoder fails to initialize
        if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) {
            // retryState is never reset here, so only the first decoder-init failure calls prepare
            // again. Other error codes only clear the first-frame flag.
            if (!retryState.value) {
                retryState.value = true
                player.prepare()
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // ExoPlayer reports an unknown duration as a negative constant, and that case is
            // stored as 0.
            durationState.value = player.duration.coerceAtLeast(0L)
        }
    }
}
