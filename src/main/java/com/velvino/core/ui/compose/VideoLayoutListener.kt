/*
 * Waits for a layout pass in which the anchor view is at least 75% visible, then asks the view
 * model to play this video. It removes itself after that one successful start, so later layouts do
 * not restart playback; if the anchor never becomes visible enough, it stays registered until
 * someone else removes it.
 */
package com.velvino.core.ui.compose

import android.view.View
import android.view.ViewTreeObserver

import com.velvino.core.config.model.NewsItems

class VideoLayoutListener(
    private val viewModel: VideoStackViewModel,
    private val videoId: String,
    private val items: NewsItems,
    private val relatedItems: NewsItems?,
    private val source: String?,
    private val view: View,
    private val anchorView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (isViewMostlyVisible(anchorView)) {
            // The second argument is true only when the item's vertical field equals 1.
            viewModel.playVideo(videoId, items.vertical == 1, relatedItems, source)
            // Stop listening once playback has been started
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
