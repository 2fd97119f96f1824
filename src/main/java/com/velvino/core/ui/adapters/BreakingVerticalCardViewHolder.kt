/*
 * Binds a breaking card in either a plain mode or a breaking-vertical mode, in which a video
 * player can replace the image. Each bind first unhooks the player and cancels the previous Glide
 * color request. It then sets the title and makes the player decision, which happens only in
 * vertical mode. Next it paints the card with a color taken from the placeholder drawable, loads
 * the story image and wires the click. When the story bitmap arrives, an asynchronous callback
 * recolors the card and gradient from that image and, if a player is present, resizes the player
 * to the image's aspect ratio. colorTarget is what ties that late callback to the current bind.
 * The companion's onCardClicked sends a GA4 widget_click event and then forwards the item to the
 * list listener.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ListItemBreakingVerticalCardBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.NewsPlayerManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.createBottomGradient
import com.velvino.core.utils.drawableToBitmap
import com.velvino.core.utils.getVibrantColor
import unnamed.LiveTvChannelClickListener

/**
 * mNavTitle and mSecTitle are used only by onCardClicked, where they build the analytics screen
 * name.
 */
class BreakingVerticalCardViewHolder(
    val context: Context,
    val mNavTitle: String?,
    val mSecTitle: String?,
    val binding: ListItemBreakingVerticalCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    var videoUrl: String? = null
    /**
     * The in-flight Glide bitmap request that colors this card. It is kept so that the next bind
     * can cancel it.
     */
    private var colorTarget: CustomTarget<Bitmap?>? = null
    val screenWidth: Int = ApplicationUtils.getScreenWidth(context)
    fun bind(
        holder: BreakingVerticalCardViewHolder,
        newsItems: NewsItems,
        position: Int,
        itemClickListener: RecyclerViewFragment.ListItemClickListner,
        isBreakingVertical: Boolean

    ) {
        // Unhooks any player the recycled PlayerView still holds before this item decides whether
        // it needs one.
        holder.binding.playerView.player = null
        // Clearing the old target cancels its load. Without this, onResourceReady for the previous
        // item could overwrite this item's colors or player height.
        holder.colorTarget?.let { Glide.with(context).clear(it) }
        holder.colorTarget = null

        if (!TextUtils.isEmpty(newsItems.title)) {
            holder.binding.storyTitle.text = UiUtil.getFromHtml(newsItems.title)
            holder.binding.storyTitle.visibility = View.VISIBLE
        } else {
            holder.binding.storyTitle.visibility = View.GONE
        }

        var isPlayButtonPresent = false
        // Only breaking-vertical mode can show a player. Otherwise the player is hidden and the
        // image is shown.
        if (isBreakingVertical) {
            val playButton = newsItems.mediaPreview
            val videoUrl1 = newsItems.videourl
            // The player sources are tried in the same order as in the other breaking card: a
            // videourl with ".mp4" or ".m3u8", then any non-empty mediaPreview.
            if (videoUrl1 != null && !android.text.TextUtils.isEmpty(videoUrl1) && (videoUrl1.contains(
                    ".mp4"
                ) || videoUrl1.contains(
                    ".m3u8"
                ))
            ) {
                videoUrl = newsItems.videourl
                play(holder)
                isPlayButtonPresent = true
            } else if (TextUtils.isEmpty(playButton)) {
                // With neither source, isPlayButtonPresent stays false, so the image loading below
                // may use videourl.
                holder.binding.playerView.visibility = View.GONE
            } else {
                videoUrl = newsItems.mediaPreview
                play(holder)
                isPlayButtonPresent = true
            }
        } else {
            holder.binding.playerView.visibility = View.GONE
            holder.binding.storyImageView.visibility = View.VISIBLE
        }
        // Apply color extraction
        try {
            val bitmap = drawableToBitmap(context, R.drawable.ic_place_holder)
            val vibrantColor = getVibrantColor(bitmap)
            holder.binding.cardView.setCardBackgroundColor(vibrantColor)
            val gradient = createBottomGradient(vibrantColor)
            holder.binding.gradientView.background = gradient
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val imageUrl = newsItems.storyImage
        if (!TextUtils.isEmpty(imageUrl)) {
            // These local copies are captured by the anonymous target, which reads them after bind
            // has returned.
            val holder = holder
            val isPlayButtonPresent = isPlayButtonPresent
            holder.colorTarget = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // Scales the player's height to the image's aspect ratio at full screen
                        // width. For example, a 1200x675 bitmap with screenWidth 1080 gives 0.5625
                        // * 1080 = 607.5, which truncates to 607.
                        if (isPlayButtonPresent) {
                            // Calculate proportional height
                            val aspectRatio =
                                resource.height.toFloat() / resource.width.toFloat()
                            val targetHeight = (screenWidth * aspectRatio).toInt()

                            // Update playerView height
                            val playerViewLP = binding.playerView.layoutParams
                            playerViewLP.height = targetHeight
                            binding.playerView.layoutParams = playerViewLP
                        }

                        // The image's own color replaces the placeholder color that was set during
                        // bind.
                        val vibrantColor = getVibrantColor(resource)
                        holder.binding.cardView.setCardBackgroundColor(vibrantColor)
                        val gradient = createBottomGradient(vibrantColor)
                        holder.binding.gradientView.background = gradient
                    }

                    // The bitmap is used only inside onResourceReady, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        // In vertical mode a row without a player may load videourl as its image. The plain mode
        // always loads storyImage.
        if (isBreakingVertical) {
            if (!isPlayButtonPresent && !TextUtils.isEmpty(newsItems.videourl)) {
                NewsManager.getInstance().downloadImageGlideWithoutCorner(
                    holder.binding.storyImageView,
                    newsItems.videourl,
                    context
                )

            } else {
                NewsManager.getInstance().downloadImageGlideWithoutCorner(
                    holder.binding.storyImageView,
                    newsItems.storyImage,
                    context
                )
            }
        } else {
            NewsManager.getInstance().downloadImageGlideWithoutCorner(
                holder.binding.storyImageView,
                newsItems.storyImage,
                context
            )
        }
        // Handle card click
        holder.binding.cardView.setOnClickListener(
            LiveTvChannelClickListener(
                this,
                newsItems,
                itemClickListener,
                position
            )
        )
    }



    /**
     * This does nothing while videoUrl is null. It always uses this instance's views; the holder
     * argument is not read.
     */
    fun play(holder: BreakingVerticalCardViewHolder) {
        videoUrl?.let { url ->
            NewsPlayerManager.play(
                binding.playerView,
                binding.storyImageView,
                url
            )
        }
    }

    companion object {
        /**
         * Builds the analytics event and then navigates. The target URL prefers applink and falls
         * back to link. The screen name joins the non-blank titles: "Home" and "Top" give "Home -
         * Top", a single title stands alone, and two null or blank titles give "". The position i
         * is sent as a string, followed by the item's domain and link.
         */
        @JvmStatic
        fun onCardClicked(
            holder: BreakingVerticalCardViewHolder,
            items: NewsItems,
            listner: RecyclerViewFragment.ListItemClickListner,
            i: Int
        ) {
            // TextUtils.isEmpty means a null or empty applink falls back to link, which may itself
            // be null.
            var url: String? = if (!TextUtils.isEmpty(items.applink)) items.applink
            else items.link

            val screens =
                listOfNotNull(holder.mNavTitle, holder.mSecTitle).filter { it.isNotBlank() }

            val screenName = screens.joinToString(" - ")

            GA4AnalyticsHandler.ga4ClickEvent(
                holder.context,
                "widget_click",
                "screen_name", screenName,
                "widget_title", "breakingWidget",
                "widget_position", i.toString(),
                items.domain, items.link
            )
            // The analytics event is sent before the listener runs. The listener gets the
            // position, the item id, null and the chosen URL.
            listner.onItemClicked(i, items.id, null, url)
        }


    }
}
