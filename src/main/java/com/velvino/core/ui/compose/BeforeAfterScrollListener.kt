/*
 * Recomputes a snapped flag for the slider's view whenever the list stops scrolling, handing view,
 * state and the constructor's RecyclerView to updateSnappedState.
 */
package com.velvino.core.ui.compose

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView

class BeforeAfterScrollListener(
    private val scope: DisposableEffectScope,
    private val recyclerView: RecyclerView,
    private val view: View,
    private val state: MutableState<Boolean>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling states are ignored, so the flag changes only once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateSnappedState(view, state, this@BeforeAfterScrollListener.recyclerView)
        }
    }
}
