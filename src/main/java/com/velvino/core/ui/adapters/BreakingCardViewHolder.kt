/*
 * Binds one breaking-news list row: it shows the HTML-rendered title when there is one, chooses
 * between a video player and a still image, loads the image, draws the Compose breaking pill and
 * sets the card's click handler. The player is chosen in this order: a videourl containing ".mp4"
 * or ".m3u8" comes first, then any non-empty mediaPreview, and otherwise the row shows only the
 * image. bind stores its choice in videoUrl and isPlayerEnabled, and play reads videoUrl, so bind
 * must set videoUrl before it calls play.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velvino.core.ui.compose.BreakingNewsCard
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ListItemBreakingCardBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.NewsPlayerManager
import com.velvino.core.utils.UiUtil
import unnamed.ClickActionHandler2

class BreakingCardViewHolder(
    val context: Context,
    val binding: ListItemBreakingCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The stream handed to the player. Every branch of bind sets it, and it is null for image-only
     * rows, so play does nothing for them.
     */
    var videoUrl: String? = null
    val screenWidth = ApplicationUtils.getScreenWidth(context)
    /**
     * Set by the player decision in bind. Later in bind it decides which URL goes to the image
     * view.
     */
    var isPlayerEnabled = false

    fun bind(
        holder: BreakingCardViewHolder,
        newsItems: NewsItems,
        position: Int,
        itemClickListener: RecyclerViewFragment.ListItemClickListner
    ) {
        // TextUtils.isEmpty treats null and "" the same. Setting visibility on both branches means
        // a recycled row never keeps the previous item's title visible.
        if (!TextUtils.isEmpty(newsItems.title)) {
            holder.binding.storyTitle.visibility = View.VISIBLE
            holder.binding.storyTitle.text = UiUtil.getFromHtml(newsItems.title)
        } else {
            holder.binding.storyTitle.visibility = View.GONE
        }

        val playButton = newsItems.mediaPreview
        val imageUrl = newsItems.storyImage
        val videoUrl1 = newsItems.videourl
        if (videoUrl1 != null && !android.text.TextUtils.isEmpty(videoUrl1) && (videoUrl1.contains(
                ".mp4"
            ) || videoUrl1.contains(
                ".m3u8"
            ))
        ) {
            holder.binding.playerView.visibility = View.VISIBLE
            holder.binding.storyImageView.visibility = View.GONE
            isPlayerEnabled = true
            videoUrl = newsItems.videourl
            play(holder)
        } else if (!TextUtils.isEmpty(playButton)) {
            isPlayerEnabled = true
            videoUrl = newsItems.mediaPreview
            holder.binding.playerView.visibility = View.VISIBLE
            holder.binding.storyImageView.visibility = View.GONE

            play(holder)

        } else {
            // Clearing videoUrl keeps this holder from holding the previous item's stream after it
            // is recycled.
            videoUrl = null
            holder.binding.playerView.visibility = View.GONE
            holder.binding.storyImageView.visibility = View.VISIBLE
            isPlayerEnabled = false
        }
        // With the player off, a non-empty videourl that lacks ".mp4" and ".m3u8" is sent to the
        // image loader in place of storyImage. In every other case storyImage is loaded, even when
        // a player is shown.
        if (!isPlayerEnabled && !TextUtils.isEmpty(newsItems.videourl)) {
            NewsManager.getInstance().downloadImageGlideWithoutCorner(
                holder.binding.storyImageView,
                newsItems.videourl,
                context
            )

        } else {
            NewsManager.getInstance().downloadImageGlideWithoutCorner(
                holder.binding.storyImageView,
                imageUrl,
                context
            )
        }
        holder.binding.composeItemBreakingPill.apply {
            // The composition is disposed only when the view tree's lifecycle is destroyed, not
            // when the row detaches, so it survives RecyclerView detach and reattach. setContent
            // replaces it on each bind.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BreakingNewsCard() }

        }
        // The click goes to ClickActionHandler2, which is given this holder, the item, the
        // constant 1 and the fragment's listener.
        holder.binding.cardView.setOnClickListener(ClickActionHandler2(this, newsItems, 1, itemClickListener))

    }

    /**
     * This does nothing while videoUrl is null. videoUrl is read from this instance, while the
     * views come from the holder argument.
     */
    fun play(holder: BreakingCardViewHolder) {
        videoUrl?.let { url ->
            NewsPlayerManager.play(
                holder.binding.playerView,

                holder.binding.storyImageView,
                url
            )
        }
    }


}
