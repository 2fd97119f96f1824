/*
 * Removes the layout and focus-change listeners from the observer they were added to when the
 * owning Compose effect is disposed, so they do not outlive it.
 */
package com.cyratra.android

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

internal class ViewTreeObserverDisposableResult(
    val observer: ViewTreeObserver,
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    val globalFocusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener,
) : DisposableEffectResult {
    override fun dispose() {
        observer.removeOnGlobalLayoutListener(globalLayoutListener)
        observer.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
    }
}
