/*
 * Wires a card's visibility tracking to the window it is attached to. On each attach it registers
 * the scroll and focus listeners it was given and a fresh VideoLayoutListener that starts playback
 * once the anchor view is at least 75% visible. On detach it removes all three, saves progress
 * through the view model and pauses the shared player, so a card that leaves the window stops
 * playing.
 */
package com.velvino.core.ui.compose

import android.view.View
import android.view.ViewTreeObserver

import com.velvino.core.config.model.NewsItems

class VideoAttachStateListener(
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener,
    private val focusListener: ViewTreeObserver.OnWindowFocusChangeListener,
    private val viewModel: VideoStackViewModel,
    private val videoId: String,
    private val items: NewsItems,
    private val relatedItems: NewsItems?,
    private val source: String?,
    private val anchorView: View
) : View.OnAttachStateChangeListener {

    /**
     * Holds the layout listener from the latest attach so that detach, or the next attach, can
     * remove that same instance; it is null before the first attach and after each detach.
     */
    private var layoutListener: VideoLayoutListener? = null

    override fun onViewAttachedToWindow(v: View) {
        // The detach callback removes these listeners, so they are added again here to resume
        // scroll and focus handling after the view is attached again.
        v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        v.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)

        // Play the video once layout shows the anchor view mostly visible
        val exactMeasureListener = VideoLayoutListener(viewModel, videoId, items, relatedItems, source, v, anchorView)
        // Removes any leftover listener from an earlier attach first, so at most one layout
        // listener is waiting to start playback.
        layoutListener?.let { v.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = exactMeasureListener
        v.viewTreeObserver.addOnGlobalLayoutListener(exactMeasureListener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        v.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        layoutListener?.let { v.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        viewModel.saveCurrentProgress()
        viewModel.exoPlayer.pause()
    }
}
