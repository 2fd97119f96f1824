/*
 * On disposal, detaches the listener first and then releases the player, which must not be used
 * afterward.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerReleaseEffect(
    private val player: ExoPlayer,
    private val listener: FeaturedVideoPlayerListener,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        player.release()
    }
}
