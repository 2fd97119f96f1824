/*
 * Undoes a slider's listener registrations when its disposable effect ends: the scroll listener
 * comes off the RecyclerView and the global layout listener off the view's tree observer.
 */
package com.velvino.core.ui.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.recyclerview.widget.RecyclerView

class ScrollListenerDisposable(
    private val recyclerView: RecyclerView,
    private val scrollListener: BeforeAfterScrollListener,
    private val view: View,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {

    override fun dispose() {
        recyclerView.removeOnScrollListener(scrollListener)
        // Calling methods on a dead ViewTreeObserver throws IllegalStateException, hence the
        // isAlive check.
        if (view.viewTreeObserver.isAlive)
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
