/*
 * Turns shared player events into two Compose flags for one card, and the thumbnail fade reads
 * both flags. Both flags are set to true only when the player's current media item URI string
 * equals this card's videoId, so events for another card's video leave this card's flags
 * unchanged. Buffering and any media-item change other than a repeat reset both flags to false,
 * which brings the thumbnail back.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

class VideoPlayerEventListener(
    private val videoId: String,
    private val viewModel: VideoStackViewModel,
    private val frameRenderedState: MutableState<Boolean>,
    private val videoStartedState: MutableState<Boolean>
) : Player.Listener {
    override fun onRenderedFirstFrame() {
        // Example: if the player has moved on to another card's URI, this card's frame flag stays
        // false and its thumbnail stays opaque.
        if (viewModel.exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() == videoId) {
            frameRenderedState.value = true
        }
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                frameRenderedState.value = false
                videoStartedState.value = false
            }
            Player.STATE_READY -> {
                if (viewModel.exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() == videoId) {
                    videoStartedState.value = true
                }
            }
        }
    }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A repeat replays the same item, so the flags are kept and the thumbnail does not
        // reappear on each loop.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            frameRenderedState.value = false
            videoStartedState.value = false
        }
    }
}
