/*
 * Detaches the card's player listener from the shared player and clears both flags, so a new
 * effect run starts with the thumbnail fully opaque instead of keeping stale values.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class VideoPlayerStateDisposable(
    private val viewModel: VideoStackViewModel,
    private val listener: VideoPlayerEventListener,
    private val frameRenderedState: MutableState<Boolean>,
    private val videoStartedState: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.exoPlayer.removeListener(listener)
        frameRenderedState.value = false
        videoStartedState.value = false
    }
}
