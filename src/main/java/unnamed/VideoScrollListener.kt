/*
 * Reacts to each scroll change in the view tree by comparing the view's visibility with the player
 * state. It acts only on a mismatch, so repeated scroll events neither restart playback nor pause
 * it again, and a detached view is ignored.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.isViewMostlyVisible

/**
 * Plays a video while the view is mostly visible and pauses it, saving its progress, once it is not.
 */
class VideoScrollListener(
    val view: View,
    val viewModel: VideoStackViewModel,
    val videoId: String,
    val currentItem: NewsItems,
    val nextItem: NewsItems,
    val sourceTag: String,
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        if (!view.isAttachedToWindow) return

        if (isViewMostlyVisible(view)) {
            if (!viewModel.exoPlayer.isPlaying) {
                // Only a vertical value of 1 plays the item as vertical; any other value plays it
                // as not vertical.
                val isVertical = currentItem.vertical == 1
                viewModel.playVideo(videoId, isVertical, nextItem, sourceTag)
            }
        } else {
            if (viewModel.exoPlayer.isPlaying) {
                viewModel.saveCurrentProgress()
                viewModel.exoPlayer.pause()
            }
        }
    }
}
