/*
 * Binds a news item into a horizontal card. It sizes the card from the screen width, fills the
 * title, description and star rating, and tints the background first from a placeholder and then
 * from the story image. It also decides whether the card has a playable video, a beeps audio
 * button and a share button. bind records a video URL and a player flag that a later play() call
 * uses to start playback through NewsPlayerManager. Card taps go to handleHorizontalCardClick,
 * which logs analytics and passes a link to the list's click listener. Share taps hide the overlay
 * icons, square the corners and screenshot the card.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ListItemHorizontalCardViewBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.compose.StarRatingRow
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.NewsPlayerManager
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.averageColorOfBottomQuarter
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.createBottomGradient
import com.velvino.core.utils.drawableToBitmap
import com.velvino.core.utils.getVibrantColor
import com.velvino.core.utils.toFloatOrZero

@StabilityInferred(parameters = 0)
class HorizontalCardItemViewHolder(
    val binding: ListItemHorizontalCardViewBinding,
    val mNavTitle: String?,
    val mSecTitle: String?,
    val widgetTitle: String?,
    val type: String?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind. It is true when the item has an .mp4 or .m3u8 video URL or a media preview. It
     * also decides whether videourl or storyImage is loaded as the still image.
     */
    var isPlayerEnabled = false
    /**
     * This URL is handed to the player by play(). It is null when the item has neither a usable
     * video nor a preview.
     */
    var videoUrl: String? = null
    /**
     * Read from config once per holder and passed to the screenshot sharer on share taps. It is
     * nullable.
     */
    var screenShotApi: Api? =
        ConfigManager.getInstance().getCustomApiObj("share_screenshot")
    /**
     * Holds the Glide target of the colour-sampling load so that a rebind can clear it first.
     * Otherwise an earlier item's image could recolour a reused card.
     */
    private var colorTarget: CustomTarget<Bitmap>? = null

    companion object {
        /**
         * Zero means the width has not been computed yet. The value is shared by every holder of
         * this class.
         */
        private var cachedCardWidth: Int = 0
        /**
         * Returns a cached card width. This value is computed once and reused.
         */
        internal fun getCardWidth(context: Context): Int {
            if (cachedCardWidth == 0) {
                val screenWidth = ApplicationUtils.getScreenWidth(context)
                // The card takes the screen width minus 22% of it, truncated. For example, 1080 px
                // gives 1080 - 237 = 843 px.
                cachedCardWidth = screenWidth - (screenWidth * 0.22).toInt()
            }
            return cachedCardWidth
        }
    }

    /**
     * Fills every view of the card from newsItems and sets its click listeners. Views are reached
     * through holder, while the titles, the type and the share API come from this instance. It
     * must run before play(), because it sets the video URL.
     */
    fun bind(
        context: Context,
        position: Int,
        holder: HorizontalCardItemViewHolder,
        newsItems: NewsItems,
        itemClickListener: RecyclerViewFragment.ListItemClickListner,
        beepsAudioClickListener: BaseFragment.BeepsAudioClickListener? = null
    ) {
        // A local extension that gives haptic feedback on the card and then hands the click to
        // handleHorizontalCardClick with holder1's titles, widget title and type.
        fun HorizontalCardItemViewHolder.onCardClick(
            context: Context,
            items: NewsItems,
            position: Int,
            holder1: HorizontalCardItemViewHolder,
            listner: RecyclerViewFragment.ListItemClickListner
        ) {
            binding.cardView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            handleHorizontalCardClick(context, items, position,  holder1.mNavTitle, holder1.mSecTitle,  holder1.widgetTitle, holder1.type,listner)
        }

        fun HorizontalCardItemViewHolder.onCardShareClick(
            context: Context,
            items: NewsItems,
            holder: HorizontalCardItemViewHolder,
            holder1: HorizontalCardItemViewHolder
        ) {
            // Logs the share tap before anything visible changes. The third key/value pair is
            // passed as empty strings.
            GA4AnalyticsHandler.ga4ClickEvent(context,
                "cardshare",
                "headline_identifier", items.title,
                "type", items.type,
                "",
                "",
                items.domain,
                items.link)
            // The overlay icons are hidden so they stay out of the screenshot. The sharer's
            // completion callback shows them again.
            holder.binding.iconControllerLayout.visibility = View.INVISIBLE
            // Posting defers the capture to a later turn of the UI thread's message queue, after
            // the visibility and radius changes have been applied.
            holder.binding.cardView.post {
                val radius = holder.binding.cardView.radius
                holder.binding.cardView.radius = 0f // Square corners while the screenshot is taken; restored in the callback
                ScreenshotSharer.shareStoryViewWithLink(
                    holder.binding.cardView,
                    context,
                    holder1.screenShotApi,
                    items.title,
                    items.link,
                    "card-share"
                ) {
                    holder.binding.cardView.radius = radius
                    holder.binding.iconControllerLayout.visibility = View.VISIBLE
                }
            }
        }

        // 'with' is used to reference the properties of newsItem directly
        with(newsItems) {
            // Set item dimensions dynamically
            holder.binding.root?.let { root ->
                val context = root.context
                val width = getCardWidth(context)
                // Height is 9/16 of the width in integer arithmetic, so a width of 843 gives 474.
                val height = width * 9 / 16

                // Adjust root view width
                root.layoutParams = root.layoutParams.apply { this.width = width }

                // Adjust ImageView dimensions
                holder.binding.storyImageView.layoutParams =
                    holder.binding.storyImageView.layoutParams.apply {
                        this.width = width
                        this.height = height
                    }

                // Adjust PlayerView dimensions
                holder.binding.playerView.layoutParams = holder.binding.playerView.layoutParams.apply {
                    this.width = width
                    this.height = height
                }
            }

            // Set title and description
            if (!TextUtils.isEmpty(newsItems.title)) {
                holder.binding.storyTitle.visibility = View.VISIBLE
                holder.binding.storyTitle.text = UiUtil.getFromHtml(newsItems.title)
            } else {
                holder.binding.storyTitle.visibility = View.GONE
            }

            val excerptGone = TextUtils.isEmpty(newsItems.excerpt)
            val descriptionGone = TextUtils.isEmpty(newsItems.description)
            // The description rows are hidden only when both the excerpt and the description are
            // empty; otherwise the excerpt takes precedence over the description. storyTitle2 and
            // txtDescription2 are only ever hidden by this method, never shown.
            if (excerptGone && descriptionGone) {
                holder.binding.txtDescription.visibility = View.GONE
                holder.binding.storyTitle2.visibility = View.GONE
                holder.binding.txtDescription2.visibility = View.GONE
            } else {
                holder.binding.txtDescription.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(newsItems.excerpt)) {
                    holder.binding.txtDescription.text = UiUtil.getFromHtml(newsItems.excerpt)
                } else {
                    holder.binding.txtDescription.text = UiUtil.getFromHtml(newsItems.description)
                }
            }

            // A rating above zero shows a Compose star row. The reviews' movie rating takes
            // precedence over the text rating.
            val horizontalCardRating = newsItems.horizontalCardRating()

            if (horizontalCardRating > 0) {
                holder.binding.ratingBarCompose.visibility = View.VISIBLE
                holder.binding.ratingBarCompose.setContent {
                    StarRatingRow(rating = horizontalCardRating)
                }
            } else {
                // Disposing the composition removes a star row left over from a previous item on
                // this recycled holder.
                holder.binding.ratingBarCompose.disposeComposition()
                holder.binding.ratingBarCompose.visibility = View.GONE
            }


            val img = storyImage
            val mediaPreview = newsItems.mediaPreview

            // Handle media preview
            if (!TextUtils.isEmpty(newsItems.videourl)
                && (newsItems.videourl.contains(".mp4") || newsItems.videourl.contains(".m3u8"))
            ) {
                // A video URL counts only if it contains .mp4 or .m3u8. Otherwise a non-empty
                // media preview is used as the video.
                isPlayerEnabled = true
                videoUrl = newsItems.videourl
            } else if (!TextUtils.isEmpty(mediaPreview)) {
                isPlayerEnabled = true
                videoUrl = newsItems.mediaPreview
            } else {
                // With no video, the player is hidden and the still image is shown. The other two
                // branches leave these visibilities unchanged here.
                videoUrl = null
                holder.binding.playerView.visibility = View.GONE
                holder.binding.storyImageView.visibility = View.VISIBLE
                isPlayerEnabled = false
            }
            // Create and set vibrant color and gradient
            val placeholderDrawable = context.drawableToBitmap(R.drawable.ic_place_holder)
            // The placeholder's vibrant colour is applied first, so a recycled card does not keep
            // the previous item's tint while the image loads.
            val vibrantColor = placeholderDrawable.getVibrantColor()

            holder.binding.cardView.setCardBackgroundColor(vibrantColor)
            val gradient = vibrantColor.createBottomGradient()
            holder.binding.gradientView.background = gradient


            // Load image using Glide asynchronously
            holder.colorTarget?.let { Glide.with(context).clear(it) }
            // The previous colour load is cleared before a new one starts, so a late result for
            // the old item cannot recolour this card. Nothing is loaded when storyImage is empty.
            holder.colorTarget = null
            if (!TextUtils.isEmpty(img)) {
                holder.colorTarget = Glide.with(context).asBitmap()
                    .load(img)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Replaces the placeholder tint with the average colour of the image's
                            // bottom quarter and rebuilds the gradient from that colour.
                            val bottomColor = BitmapDrawable(context.resources, resource).averageColorOfBottomQuarter()
                            holder.binding.cardView.setCardBackgroundColor(bottomColor)
                            val gradient = bottomColor.createBottomGradient()
                            holder.binding.gradientView.background = gradient
                        }

                        // The bitmap is only sampled for colour and is never displayed, so there
                        // is nothing to release.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }


            // Load the image
            if (!isPlayerEnabled && !TextUtils.isEmpty(newsItems.videourl)) {
                // When there is no playable video but videourl is non-empty (for example, a URL
                // without .mp4 or .m3u8), that URL is loaded as the still image instead of
                // storyImage.
                NewsManager.getInstance()
                    .downloadImageGlideWithoutCorner(holder.binding.storyImageView, newsItems.videourl, context)
            } else {
                NewsManager.getInstance()
                    .downloadImageGlideWithoutCorner(holder.binding.storyImageView, img, context)
            }

            // Handle spotlight icon visibility
            val spotlight = checkIsSpotlight(newsItems)
            if (spotlight) {
                holder.binding.iconSpotlight.visibility = View.VISIBLE
            } else {
                holder.binding.iconSpotlight.visibility = View.GONE
            }

            val itemType = newsItems.type
            val nodeType = newsItems.nodes?.type
            // The share and beeps overlay shows only when the item's type or its nodes' type is
            // "story".
            holder.binding.iconControllerLayout.visibility =
                if (itemType?.isNotEmpty() == true && itemType == "story" ||
                    (nodeType?.isNotEmpty() == true && nodeType == "story") ) View.VISIBLE else View.GONE

            // Audio-stories: beeps audio button on the card overlay.
            // Visible only if the "audiostory" config status is "1" *and* the story has a valid numeric id.
            // Hidden when rating > 0.
            val audioStoryConfig = ConfigManager.getInstance()?.getCustomApiObj("audiostory")
            // equals on a null status returns false, so a missing audiostory config turns the
            // button off.
            val audioStoryFeatureEnabled = audioStoryConfig?.status.equals("1", ignoreCase = true)
            // An id such as "42" passes. A null, empty or "42a" id fails.
            val hasValidId = newsItems.id?.toIntOrNull() != null
            // If this story type is in the unsupported list it will not show the listen icon
            val unsupportedTypes = audioStoryConfig?.unsupportedAudioBeeps
                ?.split(",")
                ?.map { it.trim().lowercase() }
                ?.filter { it.isNotEmpty() }
                .orEmpty()

            // The template and iType are trimmed and lowercased to match the normalised list. For
            // example, with "Quiz, poll" configured, the list becomes quiz and poll, and a
            // template of " POLL " counts as unsupported.
            val currentTemplate = newsItems.template?.trim()?.lowercase()
            val currentIType = newsItems.iType?.trim()?.lowercase()
            val isUnsupportedType =
                (!currentTemplate.isNullOrEmpty() && currentTemplate in unsupportedTypes) ||
                        (!currentIType.isNullOrEmpty() && currentIType in unsupportedTypes)
            // The beeps button needs all four conditions: the feature is on, the id is numeric,
            // the type is supported and the rating is not above zero.
            val showBeeps = audioStoryFeatureEnabled && hasValidId && !isUnsupportedType && !(horizontalCardRating > 0f)

            holder.binding.beepsAudio.visibility =
                if (showBeeps) View.VISIBLE else View.GONE
            // Give the share icon a small left margin when the beeps icon is present,
            // remove it when only the share icon is shown.
            val shareLp = holder.binding.shareCard.layoutParams as? ViewGroup.MarginLayoutParams
            // Margins, background and padding are set on both branches because the holder is
            // recycled and must not keep values from the previous item.
            shareLp?.let { lp ->
                lp.marginStart = if (showBeeps) context.resources.getDimensionPixelSize(R.dimen._6sdp) else 0
                // Add vertical margin when the beeps icon is present
                val verticalMargin = if (showBeeps) (4 * context.resources.displayMetrics.density).toInt() else 0
                // The 4 is converted to pixels by screen density, so a density of 2.75 gives 11
                // px.
                lp.topMargin = verticalMargin
                lp.bottomMargin = verticalMargin
                holder.binding.shareCard.layoutParams = lp
            }
            // Switch the outer layout background to a rounded semi-transparent container
            // when two icons are present; keep the circular button background for a single icon.
            if (showBeeps) {
                holder.binding.iconControllerLayout.setBackgroundResource(R.drawable.rounded_semi_transparent_bg)
                val hPad = context.resources.getDimensionPixelSize(R.dimen._8sdp)
                val vPad = context.resources.getDimensionPixelSize(R.dimen._2sdp)
                holder.binding.iconControllerLayout.setPadding(hPad, vPad, hPad, vPad)
            } else {
                holder.binding.iconControllerLayout.setBackgroundResource(R.drawable.circular_transparent_bg_outline)
                // Restore circular padding
                val padding = context.resources.getDimensionPixelSize(R.dimen._6sdp)
                holder.binding.iconControllerLayout.setPadding(padding, padding, padding, padding)
            }
            // Handle card click
            holder.binding.cardView.setOnClickListener{
                // position is the one captured at bind time. It is not re-read when the click
                // happens.
                holder.onCardClick(
                    context,
                    newsItems,
                    position,
                    this@HorizontalCardItemViewHolder,
                    itemClickListener
                )
            }

            // Beeps audio icon
            holder.binding.beepsAudio.setOnClickListener {
                // Does nothing when no beeps listener was passed, which is the default.
                beepsAudioClickListener?.onAudioClick(newsItems, position)
            }
            holder.binding.shareCard.setOnClickListener {
                onCardShareClick(
                    context,
                    newsItems,
                    holder,
                    this@HorizontalCardItemViewHolder
                )
            }
        }
    }

    /**
     * Plays this card's video in its player view through [NewsPlayerManager],
     * if the card has a video URL.
     */
    fun play() {
        // Does nothing before bind has run, or when bind found neither a video nor a preview.
        videoUrl?.let {
            NewsPlayerManager.play(binding.playerView,binding.storyImageView,it)
        }
    }
}

/**
 * Uses applink, falling back to link when applink is empty. The screen name joins the non-null,
 * non-blank titles with " - ", so nav "Home", section null and widget "Top" give "Home - Top".
 */
fun handleHorizontalCardClick(
    context: Context,
    newsItems: NewsItems,
    position: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    widgetTitle: String?,
    type: String?,
    itemClickListener: RecyclerViewFragment.ListItemClickListner
) {
    val applink = if (TextUtils.isEmpty(newsItems.applink)) newsItems.link else newsItems.applink
    val screenName = listOfNotNull(mNavTitle, mSecTitle, widgetTitle)
        .filter { it.isNotBlank() }
        .joinToString(" - ")
    GA4AnalyticsHandler.ga4ClickEvent(
        context, "widget_click",
        "screen_name", screenName,
        "widget_title", type,
        "widget_position", "" + position,
        newsItems.domain,
        newsItems.link
    )
    // The listener receives the bind-time position, the item id and the chosen link. The third
    // argument is always null here.
    itemClickListener.onItemClicked(position, newsItems.id, null, applink)
}

/**
 * Reviews take precedence whenever they are present, even if their movie rating is null, which
 * gives 0. Otherwise the text rating is divided by 4, so "20" gives 5.0 and an empty rating gives
 * 0.
 */
fun NewsItems.horizontalCardRating(): Float =
    when {
        reviews != null -> reviews!!.movieRating ?: 0f
        TextUtils.isEmpty(rating) -> 0f
        else -> rating.toFloatOrZero() / 4
    }
