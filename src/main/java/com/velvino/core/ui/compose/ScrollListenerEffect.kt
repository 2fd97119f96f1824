/*
 * On disposal, removes both the scroll listener and the attach listener, so neither callback
 * outlives the composable that registered them.
 */
package com.velvino.core.ui.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class ScrollListenerEffect(
    private val view: View,
    private val listener: ViewTreeObserver.OnScrollChangedListener,
    private val attachListener: FeaturedVideoAttachListener,
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnScrollChangedListener(listener)
        view.removeOnAttachStateChangeListener(attachListener)
    }
}
