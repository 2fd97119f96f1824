/*
 * Sends the analytics leave-viewport event for a card when its Compose effect is disposed,
 * reporting the shared player's current position in whole seconds.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.DisposableEffectResult

import com.velvino.core.analytics.MarfeelAnalyticsHandler

class VideoSourceDisposable(
    private val videoId: String,
    private val viewModel: VideoStackViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // An empty id sends no event.
        if (videoId.isNotEmpty()) {
            // The player's position is in milliseconds; dividing by 1000 turns 12345 ms into 12
            // seconds.
            MarfeelAnalyticsHandler.trackMediaLeaveViewport(
                videoId,
                (viewModel.exoPlayer.currentPosition / 1000).toInt()
            )
        }
    }
}
