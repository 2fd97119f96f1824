/*
 * Looks up the header ComposeView, the inline video frame, the title text view and the divider
 * from the item view when the holder is created. The companion object holds one player and one
 * seek time, and these are shared by every holder instance. releaseInfinitePlayer and
 * stopInfinitePlayer act on whichever player is stored there, and do nothing while it is null.
 */
package com.velvino.core.ui.adapters

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer
import com.velvino.core.views.StyledTextView

@StabilityInferred(parameters = 0)
class InfiniteInlineHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)
    val mInfiniteInline: FrameLayout = itemView.findViewById(R.id.infinite_inline)
    val videoTitleTextView: StyledTextView = itemView.findViewById(R.id.video_title_text_view)
    val mDivider: View = itemView.findViewById(R.id.one_plus_divider)

    init {
        widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The divider is made visible once, when the holder is created, and not again on each
        // bind.
        mDivider.visibility = View.VISIBLE
    }

    companion object {
        /**
         * This seek time belongs to the class rather than to one holder, so every holder reads and
         * writes the same value.
         */
        var mSeekTime = 0L
        var infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer? = null

        fun releaseInfinitePlayer() {
            infiniteInlineVideoPlayer?.releasePlayer()
        }

        fun stopInfinitePlayer() {
            infiniteInlineVideoPlayer?.pause()
        }
    }
}
