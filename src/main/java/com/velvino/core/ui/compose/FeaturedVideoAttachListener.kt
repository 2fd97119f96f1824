/*
 * Adds the scroll listener while the view is attached to a window. On detach it removes that
 * listener and pauses the player, so playback stops once the view leaves the screen.
 */
package com.velvino.core.ui.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.media3.exoplayer.ExoPlayer

class FeaturedVideoAttachListener(
    private val listener: ViewTreeObserver.OnScrollChangedListener,
    private val player: ExoPlayer,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnScrollChangedListener(listener)
        player.pause()
    }
}
