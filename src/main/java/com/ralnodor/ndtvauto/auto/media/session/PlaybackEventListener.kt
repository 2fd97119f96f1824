/*
 * Relays four player callbacks straight to PlaybackOrchestrator without filtering them or keeping
 * any state, so any change in how they are handled belongs in the orchestrator.
 */
package com.ralnodor.ndtvauto.auto.media.session

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import javax.inject.Inject

/**
 * Forwards [Player.Listener] callbacks to [PlaybackOrchestrator] — the single owner
 * of playback state.
 */
class PlaybackEventListener @Inject constructor(
    private val orchestrator: PlaybackOrchestrator,
) : Player.Listener {

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        orchestrator.onMediaItemTransition(mediaItem, reason)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        orchestrator.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    /**
     * The error detail is dropped, so the orchestrator only learns that playback failed.
     */
    override fun onPlayerError(error: PlaybackException) {
        orchestrator.onPlayerError()
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Only the position before the jump, in milliseconds, reaches the orchestrator; the new
        // position is discarded.
        orchestrator.onPositionDiscontinuity(oldPosition.positionMs, reason)
    }
}
