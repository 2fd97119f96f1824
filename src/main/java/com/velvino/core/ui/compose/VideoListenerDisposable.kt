/*
 * Undoes the registrations made in the card's view effect: the scroll listener, the focus listener
 * and the attach-state listener. Compose calls it when the effect's key changes or the composable
 * leaves composition, so none of these callbacks keeps acting on the shared player afterwards.
 */
package com.velvino.core.ui.compose

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class VideoListenerDisposable(
    private val view: View,
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener,
    private val focusListener: ViewTreeObserver.OnWindowFocusChangeListener,
    private val attachListener: VideoAttachStateListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        view.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        view.removeOnAttachStateChangeListener(attachListener)
    }
}
