/*
 * Binds one recycled vertical card in one of three layouts, checked in order: a headline card with
 * a colored badge and outline, a review card drawn in Compose when the rating is above zero, and a
 * story card with media, highlights or excerpt, an ask pill, and listen and share controls. Each
 * bind first undoes tips, Compose content, tags and margins that an earlier bind may have left.
 * Async question answers are applied only while a view tag still holds the same story id.
 * BackgroundColorTarget recolors story cards once their image decodes, and onCardClicked and
 * showAskBottomSheet are the click paths every layout shares.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.ask.AskBottomSheet
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ListItemVerticalCardBinding
import com.velvino.core.flip.utils.HighLightsTextUtil
import com.velvino.core.io.NewsManager
import com.velvino.core.nativedetail.util.HtmlUtils
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.compose.AskNdtvPill
import com.velvino.core.ui.compose.VerticalReviewCard
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.NewsPlayerManager
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.createBottomGradient
import com.velvino.core.utils.drawableToBitmap
import com.velvino.core.utils.getColorFromCustomApis
import com.velvino.core.utils.getHeadlineLogo
import com.velvino.core.utils.getSlugText
import com.velvino.core.utils.getSlugTextColor
import com.velvino.core.utils.getVibrantColor
import com.velvino.core.utils.isThreeButtonNavigationActive
import com.velvino.core.utils.toFloatOrZero
import com.velvino.core.views.tooltip.AudioSummaryTip
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * View holder for the vertical card list item: headline, review and regular story cards.
 */
class VerticalCardViewHolder(
    val context: Context,
    val mNavTitle: String?,
    val mSecTitle: String?,
    val binding: ListItemVerticalCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * URL that play() passes to the player. The story path sets it to the video or preview URL,
     * and the review path clears it.
     */
    var videoUrl: String? = null
    /**
     * Read once per holder at construction. BackgroundColorTarget multiplies it by the image's
     * height-to-width ratio to size the player.
     */
    val screenWidth = ApplicationUtils.getScreenWidth(context)
    /**
     * Screenshot-share config, looked up once per holder and handed to ScreenshotSharer on a share
     * tap; it may be null.
     */
    var screenShotApi: Api? = ConfigManager.getInstance().getCustomApiObj("share_screenshot")

    /** Audio summary tip on the card's listen pill; cancelled and re-armed in [bind]. */
    var audioTip: AudioSummaryTip? = null

    /**
     * Bind method that handles headline items, regular articles, and review cards.
     */
    @JvmOverloads
    fun bind(
        holder: VerticalCardViewHolder,
        newsItems: NewsItems,
        position: Int,
        itemClickListener: RecyclerViewFragment.ListItemClickListner,
        beepsAudioClickListener: BaseFragment.BeepsAudioClickListener?,
        cardPosition: Int = position
    ) {
        // Cancel any tip a previous bind armed on this recycled holder and reset the tip views.
        holder.audioTip?.cancel()
        // Stays null unless the story path re-arms it below, so the listen click's dismiss does
        // nothing on cards without a tip.
        holder.audioTip = null
        AudioSummaryTip.reset(holder.binding.audioTipPulseRing, holder.binding.audioTipCard, holder.binding.audioTipCaret)
        // Reset compose views
        holder.binding.ratingBarCompose.disposeComposition()
        holder.binding.ratingBarCompose.visibility = View.GONE
        holder.binding.reviewCardCompose.disposeComposition()
        holder.binding.reviewCardCompose.visibility = View.GONE
        // Clearing the tag makes any pending question callback from an earlier review bind fail
        // its tag check and drop its answer.
        holder.binding.reviewCardCompose.setTag(com.velvino.core.R.id.ask_pill_article_tag, null)

        // Only the review path hides this, so every bind starts with it shown.
        holder.binding.constraintLayout.visibility = View.VISIBLE

        // 14dp of top padding in pixels, which is 28 at density 2.0. It is reapplied on every bind
        // so each layout starts from the same padding.
        val paddingTop14dp = (14 * context.resources.displayMetrics.density).toInt()
        holder.binding.txtDescription.setPadding(
            holder.binding.txtDescription.paddingLeft,
            paddingTop14dp,
            holder.binding.txtDescription.paddingRight,
            holder.binding.txtDescription.paddingBottom
        )

        // Check if this is a headline item
        if (!TextUtils.isEmpty(newsItems.type) && newsItems.type == "headline") {
            // Headline badge config; its url field supplies the badge title text, alongside a
            // logo, a color and the showexcerpt flag.
            val headlineTitle = ConfigManager.getInstance().getCustomApiObj("headline_title")
            var title = ""
            var logoUrl: String? = null
            var colorHex: String? = null
            // The excerpt shows only when the config sets this to 1. Without config it stays 0 and
            // the excerpt is hidden.
            var showexcerpt = 0
            if (headlineTitle != null) {
                if (!TextUtils.isEmpty(headlineTitle.url)) {
                    title = headlineTitle.url!!
                }
                logoUrl = getHeadlineLogo(context, headlineTitle)
                colorHex = getColorFromCustomApis(headlineTitle, context)
                showexcerpt = headlineTitle.showexcerpt
                // The badge gets a rounded fill only when a color string came back.
                // Color.parseColor throws on a string it cannot parse.
                if (!TextUtils.isEmpty(colorHex)) {
                    val background = android.graphics.drawable.GradientDrawable()
                    background.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                    background.cornerRadius = context.resources.getDimension(com.velvino.core.R.dimen.round_corner_xlarge)
                    background.setColor(android.graphics.Color.parseColor(colorHex))
                    holder.binding.leadStoryBadge.background = background
                }
                if (!TextUtils.isEmpty(title)) {
                    holder.binding.badgeText.text = title
                    holder.binding.badgeText.visibility = View.VISIBLE
                } else {
                    holder.binding.badgeText.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(logoUrl)) {
                    holder.binding.badgeIcon.visibility = View.VISIBLE
                    Glide.with(context).load(logoUrl).into(holder.binding.badgeIcon)
                } else {
                    holder.binding.badgeIcon.visibility = View.GONE
                }
                // The badge and a 14dp card top margin appear when either a title or a logo
                // exists. The story path resets that margin to 0 on a later bind.
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(logoUrl)) {
                    holder.binding.leadStoryBadge.visibility = View.VISIBLE
                    val density = context.resources.displayMetrics.density
                    val topMarginDp = (14 * density).toInt()
                    val cardParams = holder.binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams
                    cardParams?.let {
                        it.topMargin = topMarginDp
                        holder.binding.cardView.layoutParams = it
                    }
                } else {
                    holder.binding.leadStoryBadge.visibility = View.GONE
                }
            } else {
                holder.binding.leadStoryBadge.visibility = View.GONE
            }
            // Headline cards show no media: the header and highlights container are hidden and the
            // player is detached from the view.
            holder.binding.cardView.visibility = View.VISIBLE
            holder.binding.headerLayout.visibility = View.GONE
            holder.binding.detailContainer.visibility = View.GONE
            holder.binding.playerView.setPlayer(null)
            // With a color, the card background turns transparent and a 2-pixel stroke in that
            // color outlines it through the foreground. Without one, the foreground drawable has
            // neither fill nor stroke.
            val finalColorHex = colorHex
            val strokeDrawable = android.graphics.drawable.GradientDrawable()
            strokeDrawable.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            strokeDrawable.cornerRadius = context.resources.getDimension(com.velvino.core.R.dimen.round_corner_large)
            if (!TextUtils.isEmpty(finalColorHex)) {
                holder.binding.cardView.setCardBackgroundColor(android.graphics.Color.TRANSPARENT)
                strokeDrawable.setColor(android.graphics.Color.TRANSPARENT)
                strokeDrawable.setStroke(2, android.graphics.Color.parseColor(finalColorHex))
            }
            holder.binding.cardView.foreground = strokeDrawable
            if (!TextUtils.isEmpty(newsItems.title)) {
                holder.binding.storyTitle.visibility = View.VISIBLE
                holder.binding.storyTitle.text = UiUtil.getFromHtml(newsItems.title)
                // Headline titles use the header color and a 20dp top margin. The story path
                // overwrites both with white and 0.
                holder.binding.storyTitle.setTextColor(ContextCompat.getColor(context, com.velvino.core.R.color.widget_title_header))
                val density = context.resources.displayMetrics.density
                val topMarginDp = (20 * density).toInt()
                val titleParams = holder.binding.storyTitle.layoutParams as? ViewGroup.MarginLayoutParams
                titleParams?.let {
                    it.topMargin = topMarginDp
                    holder.binding.storyTitle.layoutParams = it
                }
            } else {
                holder.binding.storyTitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(newsItems.excerpt) && showexcerpt == 1) {
                holder.binding.txtDescription.visibility = View.VISIBLE
                holder.binding.txtDescription.setHtmlFromString(newsItems.excerpt, context)
                holder.binding.txtDescription.setTextColor(ContextCompat.getColor(context, com.velvino.core.R.color.grey))
            } else {
                holder.binding.txtDescription.visibility = View.GONE
            }
            // Card taps go through onCardClicked with the adapter position, the same as the other
            // layouts.
            holder.binding.cardView.setOnClickListener { v -> onCardClicked(newsItems, itemClickListener, position) }
            holder.binding.iconControllerLayout.visibility = View.GONE
            holder.binding.askNdtvPillCompose.visibility = View.GONE
            // Hidden and untagged, so an in-flight question answer from an earlier story bind on
            // this view is dropped.
            holder.binding.askNdtvPillCompose.setTag(com.velvino.core.R.id.ask_pill_article_tag, null)
            // Setting the listener replaces the previous bind's listener, so a tap reports this
            // item and position.
            holder.binding.beepsAudio.setOnClickListener { view ->
                beepsAudioClickListener?.onAudioClick(newsItems, position)
            }
            holder.binding.spotlightContainer.visibility = View.GONE
            // Headline binding ends here, before any review or story logic runs.
            return
        }

        // Review card logic
        val reviews = newsItems.reviews
        // A review's movieRating is used as is. Otherwise a non-empty rating string is parsed and
        // divided by 4, so "3.2" becomes 0.8. Anything else gives 0, which means the item is not a
        // review.
        val rating = if (reviews != null) {
            reviews.movieRating ?: 0f
        } else if (!TextUtils.isEmpty(newsItems.rating)) {
            (newsItems.rating?.toFloatOrZero() ?: 0f) / 4f
        } else 0f

        // Any positive rating makes this a review card. The XML story layout and all badges and
        // controls are hidden, the player is detached, videoUrl is cleared, and the card becomes
        // transparent with no top margin.
        if (rating > 0f) {
            holder.binding.constraintLayout.visibility = View.GONE
            holder.binding.spotlightContainer.visibility = View.GONE
            holder.binding.leadStoryBadge.visibility = View.GONE
            holder.binding.iconControllerLayout.visibility = View.GONE
            holder.binding.askNdtvPillCompose.visibility = View.GONE
            holder.binding.askNdtvPillCompose.setTag(com.velvino.core.R.id.ask_pill_article_tag, null)
            holder.binding.playerView.setPlayer(null)
            videoUrl = null
            holder.binding.cardView.foreground = null
            holder.binding.cardView.setCardBackgroundColor(android.graphics.Color.TRANSPARENT)
            val cardParams = holder.binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams
            cardParams?.let {
                it.topMargin = 0
                holder.binding.cardView.layoutParams = it
            }
            val finalRating = rating
            val reviewComposeView = holder.binding.reviewCardCompose
            // The composition lives until the view tree's lifecycle is destroyed rather than until
            // the view detaches. It is also disposed explicitly at the start of every bind.
            reviewComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            reviewComposeView.visibility = View.VISIBLE
            val askApi = findAskApi(newsItems)
            // Only numeric ids count as story ids for questions. "123" passes, while "abc" or an
            // empty id gives null and no request is made.
            val askStoryId = newsItems.id?.takeIf { it.isNotEmpty() && it.toIntOrNull() != null }
            // Reset before setContent so the card never shows the previous item's question while
            // this one loads.
            reviewQuestion.value = ""
            // The composable reads reviewQuestion.value, so a later write to that state recomposes
            // the card with the suggested question. The ask callback reads the value at tap time.
            reviewComposeView.setContent {
                VerticalReviewCard(
                    newsItems,
                    finalRating,
                    reviewQuestion.value,
                    askApi?.logoLm,
                    Color.BLACK,
                    { onCardClicked(newsItems, itemClickListener, position) },
                    {
                        if (askApi != null) {
                            showAskBottomSheet(askApi, reviewQuestion.value, cardPosition, newsItems, askStoryId)
                        }
                    }
                )
            }
            // This tag lets the async callback below check whether the view still shows this
            // story.
            reviewComposeView.setTag(com.velvino.core.R.id.ask_pill_article_tag, askStoryId)
            if (askApi != null && askStoryId != null) {
                val call = com.velvino.core.io.response.HeroQuestionsApiCall()
                call.getSuggestedQuestions(askStoryId) { response ->
                    // Ignore answers for a story this recycled view no longer shows
                    if (reviewComposeView.getTag(com.velvino.core.R.id.ask_pill_article_tag) == askStoryId) {
                        // Uses the first non-blank suggested question, or an empty string when the
                        // response, its list or every entry is null or blank.
                        reviewQuestion.value = response?.questions?.firstOrNull { !it.isBlank() } ?: ""
                    }
                }
            }
            return
        }

        // Spotlight cards get a gold badge with a star and a border beam. Other cards may get a
        // plain colored slug badge instead.
        if (checkIsSpotlight(newsItems)) {
            holder.binding.spotlightContainer.visibility = View.VISIBLE
            holder.binding.linearLayoutSpotlight.visibility = View.VISIBLE
            holder.binding.tvSpotlight.text = "SPOTLIGHT"
            holder.binding.linearLayoutSpotlight.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spotlight_badge)
            holder.binding.ivSpotlightStar.visibility = View.VISIBLE
            holder.binding.borderBeamCompose.visibility = View.VISIBLE

            // Apply gold gradient on the TextView after layout so width is measured
            holder.binding.tvSpotlight.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on its first call, so each bind shades the text only once.
                    holder.binding.tvSpotlight.removeOnLayoutChangeListener(this)
                    val w = holder.binding.tvSpotlight.width.toFloat()
                    if (w > 0) {
                        // The gradient runs horizontally across the measured text width and
                        // vertically over one text size, repeating beyond that. If the width is
                        // still 0, no shader is set.
                        holder.binding.tvSpotlight.paint.shader = android.graphics.LinearGradient(
                            0f, 0f, w, holder.binding.tvSpotlight.textSize,
                            intArrayOf(
                                android.graphics.Color.parseColor("#FFD700"),
                                android.graphics.Color.parseColor("#D9A621"),
                                android.graphics.Color.parseColor("#B8850A")
                            ),
                            floatArrayOf(0f, 0.5f, 1f),
                            android.graphics.Shader.TileMode.REPEAT
                        )
                        holder.binding.tvSpotlight.invalidate()
                    }
                }
            })

            // Keep the beam's Compose view the same size as the spotlight badge.
            val composeView = holder.binding.borderBeamCompose
            val layout = holder.binding.linearLayoutSpotlight

            // Local helper so the pre-draw listener can take a function reference.
            fun syncSize() = syncLayoutSize(composeView, layout)

            // Size once before the first draw.
            OneShotPreDrawListener.add(layout, ::syncSize)

            // Re-size on every layout change; drop the listener of a previous bind first so they don't stack.
            val previousListener = layout.getTag(R.id.beam_layout_listener_tag) as? View.OnLayoutChangeListener
            previousListener?.let { layout.removeOnLayoutChangeListener(it) }
            val newListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> syncLayoutSize(composeView, layout) }
            layout.addOnLayoutChangeListener(newListener)
            layout.setTag(R.id.beam_layout_listener_tag, newListener)

        } else {
            // The slug badge needs both text and a color. The shader is cleared because a
            // spotlight bind may have left the gold gradient on this recycled text view.
            val slug = getSlugText(newsItems)
            val slugColor = getSlugTextColor(newsItems)
            if (!TextUtils.isEmpty(slug) && !TextUtils.isEmpty(slugColor)) {
                holder.binding.spotlightContainer.visibility = View.VISIBLE
                holder.binding.linearLayoutSpotlight.visibility = View.VISIBLE
                holder.binding.ivSpotlightStar.visibility = View.GONE
                holder.binding.linearLayoutSpotlight.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spotlight_badge)
                holder.binding.tvSpotlight.text = slug
                holder.binding.tvSpotlight.setTextColor(android.graphics.Color.parseColor(slugColor))
                holder.binding.tvSpotlight.paint.shader = null
                holder.binding.borderBeamCompose.visibility = View.GONE
            } else {
                holder.binding.spotlightContainer.visibility = View.GONE
                holder.binding.linearLayoutSpotlight.visibility = View.GONE
                holder.binding.ivSpotlightStar.visibility = View.GONE
                holder.binding.borderBeamCompose.visibility = View.GONE
            }
        }

        // The story card layout starts here. The headline badge and top margins are undone, and
        // the card is shown with its header.
        holder.binding.leadStoryBadge.visibility = View.GONE
        val cardParams = holder.binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams
        cardParams?.let {
            it.topMargin = 0
            holder.binding.cardView.layoutParams = it
        }
        holder.binding.cardView.visibility = View.VISIBLE
        holder.binding.headerLayout.visibility = View.VISIBLE
        holder.binding.storyTitle.visibility = View.VISIBLE
        holder.binding.cardView.foreground = null
        // Detached first; play() below hands a URL to NewsPlayerManager only when there is a video
        // or preview URL.
        holder.binding.playerView.setPlayer(null)

        if (!TextUtils.isEmpty(newsItems.title)) {
            holder.binding.storyTitle.setText(UiUtil.getFromHtml(newsItems.title))
        } else {
            holder.binding.storyTitle.visibility = View.GONE
        }
        // Story titles are white with no top margin, which undoes the headline styling.
        holder.binding.storyTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        val titleParams = holder.binding.storyTitle.layoutParams as? ViewGroup.MarginLayoutParams
        titleParams?.let {
            it.topMargin = 0
            holder.binding.storyTitle.layoutParams = it
        }

        // True once a URL has gone to the player. BackgroundColorTarget then sizes the player view
        // to the story image's ratio.
        var isVideoLoaded = false
        val imageUrl = newsItems.mediaPreview
        // A video URL counts only if it contains .mp4 or .m3u8. Otherwise a non-empty mediaPreview
        // is played instead. Either way, isVideoLoaded becomes true.
        if (!TextUtils.isEmpty(newsItems.videourl) && (newsItems.videourl.contains(".mp4") || newsItems.videourl.contains(".m3u8"))) {
            videoUrl = newsItems.videourl
            play()
            isVideoLoaded = true
        } else if (!TextUtils.isEmpty(imageUrl)) {
            videoUrl = newsItems.mediaPreview
            play()
            isVideoLoaded = true
        } else {
            // With no media URL, the static image shows and the player is hidden.
            holder.binding.playerView.visibility = View.GONE
            holder.binding.storyImageView.visibility = View.VISIBLE
        }
        // The placeholder's vibrant color is applied first, so the card is colored while the story
        // image loads. Any failure is only logged, and the colors stay as they were.
        try {
            val placeholderDrawable = drawableToBitmap(context, R.drawable.ic_place_holder)
            val color = getVibrantColor(placeholderDrawable)
            holder.binding.cardView.setCardBackgroundColor(color)
            val gradientDrawable = createBottomGradient(color)
            holder.binding.gradientView.background = gradientDrawable
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val storyImage = newsItems.storyImage
        if (!TextUtils.isEmpty(storyImage)) {
            // When the story image decodes, BackgroundColorTarget replaces the placeholder color.
            // Both holder arguments are this holder.
            Glide.with(context).asBitmap().load(storyImage).into(BackgroundColorTarget(isVideoLoaded, this, holder))
        }
        // A videourl that was not played (not .mp4 or .m3u8, with no preview) is loaded as the
        // card image; otherwise the story image is.
        if (!isVideoLoaded && !TextUtils.isEmpty(newsItems.videourl)) {
            NewsManager.getInstance().downloadImageGlideWithoutCorner(holder.binding.storyImageView, newsItems.videourl, context)
        } else {
            NewsManager.getInstance().downloadImageGlideWithoutCorner(holder.binding.storyImageView, newsItems.storyImage, context)
        }

        // Highlights with none of <li>, </li>, CRLF or LFCR are rendered as HTML in the single
        // description view. Highlights containing any of these go to HighLightsTextUtil as
        // separate views. With no highlights, the excerpt is shown instead.
        if (!TextUtils.isEmpty(newsItems.highlights) &&
            (newsItems.highlights.contains("<li>") || newsItems.highlights.contains("</li>") ||
             newsItems.highlights.contains("\r\n") || newsItems.highlights.contains("\n\r")).not()) {
            holder.binding.detailContainer.visibility = View.GONE
            holder.binding.txtDescription.visibility = View.VISIBLE
            holder.binding.txtDescription.setHtmlFromString(newsItems.highlights, context)
            holder.binding.txtDescription.setOnClickListener { v -> onCardClicked(newsItems, itemClickListener, position) }
        } else if (!TextUtils.isEmpty(newsItems.highlights)) {
            holder.binding.detailContainer.visibility = View.VISIBLE
            holder.binding.txtDescription.visibility = View.GONE
            // Cleared first so views from the previous item bound to this holder do not remain in
            // the reused container.
            holder.binding.detailContainer.removeAllViews()
            HtmlUtils.setIsSpotlightStory(false)
            // Requires the context to be a BaseActivity, or the cast throws. The activity's
            // content view is checked for three-button navigation, and the result is passed to
            // printHighlights.
            val navType = (context as BaseActivity).findViewById<View>(android.R.id.content).let { isThreeButtonNavigationActive(it) }
            HighLightsTextUtil.printHighlights(context, holder.binding.detailContainer, newsItems.highlights, UiUtil.getColorWrapper(context, R.color.white), { onCardClicked(newsItems, itemClickListener, position) }, 0, false, navType)
        } else if (!TextUtils.isEmpty(newsItems.excerpt)) {
            holder.binding.detailContainer.visibility = View.GONE
            holder.binding.txtDescription.visibility = View.VISIBLE
            holder.binding.txtDescription.setOnClickListener { v -> onCardClicked(newsItems, itemClickListener, position) }
            holder.binding.txtDescription.setTextColor(ContextCompat.getColor(context, R.color.new_card_home_page_description))
            holder.binding.txtDescription.setHtmlFromString(newsItems.excerpt, context)
        } else {
            holder.binding.detailContainer.visibility = View.GONE
            holder.binding.txtDescription.visibility = View.GONE
        }

        // Text visibility is judged by which source strings are non-empty, not by which view was
        // chosen above.
        val isTitleGone = TextUtils.isEmpty(newsItems.title)
        val isDetailGone = TextUtils.isEmpty(newsItems.highlights)
        val isDescGone = TextUtils.isEmpty(newsItems.excerpt)
        // When any text shows, the bottom gradient is shown and the text block gets a 16dp bottom
        // margin, which is 48 pixels at density 3.0. With no text, both are removed.
        val isAnyTextVisible = !isTitleGone || !isDescGone || !isDetailGone
        holder.binding.gradientView.visibility = if (isAnyTextVisible) View.VISIBLE else View.GONE
        val constraintParams = holder.binding.constraintLayout.layoutParams as? ViewGroup.MarginLayoutParams
        constraintParams?.let {
            it.bottomMargin = if (isAnyTextVisible) {
                val marginDp = 16
                (marginDp * context.resources.displayMetrics.density).toInt()
            } else {
                0
            }
            holder.binding.constraintLayout.layoutParams = it
        }
        holder.binding.storyTitle.visibility = if (!isTitleGone) View.VISIBLE else View.GONE
        holder.binding.cardView.setOnClickListener { onCardClicked(newsItems, itemClickListener, position) }

        // The ask pill stays hidden until a non-blank suggested question arrives for this story.
        val askNdtvPill = holder.binding.askNdtvPillCompose
        val askApi = findAskApi(newsItems)
        if (askApi == null) {
            askNdtvPill.visibility = View.GONE
        } else {
            askNdtvPill.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Uses the same numeric-id rule as the review card.
            val pillStoryId = newsItems.id?.takeIf { it.isNotEmpty() && it.toIntOrNull() != null }
            // Captured by the pill's click lambda and set before setContent, so a tap opens the
            // sheet with the question being shown.
            var pillQuestion = ""
            askNdtvPill.visibility = View.GONE
            // The callback compares against this tag, so a response for an earlier item bound to
            // this view is ignored.
            askNdtvPill.setTag(com.velvino.core.R.id.ask_pill_article_tag, pillStoryId)

            if (pillStoryId != null) {
                val call = com.velvino.core.io.response.HeroQuestionsApiCall()
                call.getSuggestedQuestions(pillStoryId) { response ->
                    // Ignore answers for a story this recycled view no longer shows
                    if (askNdtvPill.getTag(com.velvino.core.R.id.ask_pill_article_tag) == pillStoryId) {
                        val question = response?.questions?.firstOrNull { !it.isBlank() }
                        if (question != null && !question.isBlank()) {
                            pillQuestion = question
                            // The card color is read when the answer arrives. It reflects the
                            // story image's vibrant color if that decoded first, or the
                            // placeholder color if not. Luminance runs from 0 for black to 1 for
                            // white.
                            val cardColor = holder.binding.cardView.cardBackgroundColor.defaultColor
                            // Dark cards get the dark-mode logo
                            val pillLogo = if (ColorUtils.calculateLuminance(cardColor) < 0.5) askApi.logoDm else askApi.logoLm
                            askNdtvPill.setContent {
                                AskNdtvPill(question, pillLogo, cardColor) {
                                    showAskBottomSheet(askApi, pillQuestion, cardPosition, newsItems, pillStoryId)
                                }
                            }
                            askNdtvPill.visibility = View.VISIBLE
                        } else {
                            askNdtvPill.visibility = View.GONE
                        }
                    }
                }
            }
        }

        val type = newsItems.type
        val nodeType = newsItems.nodes?.type
        // type must equal "story" exactly, on the item or on its nodes. Only then is the controls
        // row shown.
        val isValidType = (!TextUtils.isEmpty(type) && type == "story") || (!TextUtils.isEmpty(nodeType) && nodeType.equals("story", ignoreCase = false))
        holder.binding.iconControllerLayout.visibility = if (isValidType) View.VISIBLE else View.GONE

        val audioStory = ConfigManager.getInstance()?.getCustomApiObj("audiostory")
        // Audio summaries need the audiostory config with a status of "1"; a missing config or
        // null status disables them.
        val isAudioSummaryEnabled = audioStory != null && audioStory.status != null && audioStory.status.equals("1", ignoreCase = true)
        val hasValidId = newsItems.id?.toIntOrNull() != null

        // A comma list of template names, trimmed and lowercased with empties dropped: "Video,
        // photo ,," becomes {video, photo}. A missing list gives an empty set.
        val unsupportedTemplatesSet = audioStory?.unsupportedAudioBeeps?.split(",")?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
        val normTemplate = newsItems.template?.trim()?.lowercase()
        val normIType = newsItems.iType?.trim()?.lowercase()
        // The item's template or iType, normalised the same way, is matched against that set, and
        // either match hides the listen button. For example, " Video " matches "video".
        val isUnsupportedTemplate = (normTemplate.isNullOrEmpty().not() && normTemplate in unsupportedTemplatesSet) ||
                                    (normIType.isNullOrEmpty().not() && normIType in unsupportedTemplatesSet)

        // The listen button shows only when audio summaries are enabled, the id parses as an Int
        // and the template is supported.
        val showAudio = isAudioSummaryEnabled && hasValidId && !isUnsupportedTemplate
        holder.binding.beepsAudio.visibility = if (showAudio) View.VISIBLE else View.GONE

        // Share button spacing depends on the listen button: a 6sdp start margin and 4dp top and
        // bottom margins beside it, and none when it stands alone.
        val shareParams = holder.binding.shareCard.layoutParams as? ViewGroup.MarginLayoutParams
        shareParams?.let {
            it.marginStart = if (showAudio) context.resources.getDimensionPixelSize(com.velvino.core.R.dimen._6sdp) else 0
            val vertMargin = if (showAudio) (4 * context.resources.displayMetrics.density).toInt() else 0
            it.topMargin = vertMargin
            it.bottomMargin = vertMargin
            holder.binding.shareCard.layoutParams = it
        }

        // With the listen button, the controls sit in a rounded pill with 8sdp by 2sdp padding.
        // Alone, the share button gets a circular outline with even 6sdp padding.
        if (showAudio) {
            holder.binding.iconControllerLayout.setBackgroundResource(R.drawable.rounded_semi_transparent_bg)
            val horizontalPadding = context.resources.getDimensionPixelSize(com.velvino.core.R.dimen._8sdp)
            val verticalPadding = context.resources.getDimensionPixelSize(com.velvino.core.R.dimen._2sdp)
            holder.binding.iconControllerLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        } else {
            holder.binding.iconControllerLayout.setBackgroundResource(R.drawable.circular_transparent_bg_outline)
            val padding = context.resources.getDimensionPixelSize(com.velvino.core.R.dimen._6sdp)
            holder.binding.iconControllerLayout.setPadding(padding, padding, padding, padding)
        }

        // Arm the audio-summary tip only while the listen pill and its controls are shown.
        if (showAudio && holder.binding.iconControllerLayout.visibility == View.VISIBLE) {
            // The returned tip is kept so the next bind cancels it and a listen tap dismisses it.
            holder.audioTip = AudioSummaryTip.armIfEligible(
                holder.binding.cardView,
                holder.binding.iconControllerLayout,
                holder.binding.beepsAudio,
                holder.binding.audioTipPulseRing,
                holder.binding.audioTipCard,
                holder.binding.audioTipCaret,
                holder.binding.audioTipGotIt,
                holder.binding.audioTipKicker,
                holder.binding.audioTipMessage
            )
        }

        // A listen tap gives haptic feedback and dismisses the tip before reporting the item to
        // the listener.
        holder.binding.beepsAudio.setOnClickListener { v ->
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            holder.audioTip?.dismiss()
            beepsAudioClickListener?.onAudioClick(newsItems, position)
        }
        holder.binding.shareCard.setOnClickListener { v ->
            GA4AnalyticsHandler.ga4ClickEvent(
                context, "cardshare", "headline_identifier", newsItems.title,
                "type", newsItems.type, "", "", newsItems.domain, newsItems.link
            )
            // Hide the card's controls while the screenshot is taken, then restore them
            holder.binding.iconControllerLayout.visibility = View.INVISIBLE
            // Saves the pill's visibility so the restore puts back whatever it was, rather than
            // forcing it visible.
            val pillVisibility = holder.binding.askNdtvPillCompose.visibility
            holder.binding.askNdtvPillCompose.visibility = View.GONE
            holder.binding.screenshotLogoSpacer.visibility = View.VISIBLE
            // The capture waits for the next pre-draw, so the hidden controls and the logo spacer
            // are laid out in the shot.
            OneShotPreDrawListener.add(holder.binding.cardView) {
                val radius = holder.binding.cardView.radius
                // The corner radius is zeroed for the capture. It is kept in radius so the
                // completion callback can restore it.
                holder.binding.cardView.radius = 0f
                ScreenshotSharer.shareStoryViewWithLink(
                    holder.binding.cardView, context, screenShotApi,
                    newsItems.title, newsItems.link, "card-share"
                ) {
                    holder.binding.cardView.radius = radius
                    holder.binding.iconControllerLayout.visibility = View.VISIBLE
                    holder.binding.askNdtvPillCompose.visibility = pillVisibility
                    holder.binding.screenshotLogoSpacer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing when videoUrl is null. Otherwise NewsPlayerManager receives the player view,
     * the image view and the URL.
     */
    fun play() {
        videoUrl?.let { safeUrl ->
            NewsPlayerManager.play(binding.playerView, binding.storyImageView, safeUrl)
        }
    }

    /**
     * Reports a tap to the list listener with the item's id and its app link, or its web link when
     * the app link is empty. Collage items also log a widget_click event first.
     */
    fun onCardClicked(items: NewsItems, listener: RecyclerViewFragment.ListItemClickListner, i: Int) {
        val url = if (!TextUtils.isEmpty(items.applink)) items.applink else items.link
        val type = items.type
        if (!TextUtils.isEmpty(type) && type.equals("collage", ignoreCase = true)) {
            // The screen name joins the non-blank nav and section titles. "Home" and "Top" give
            // "Home - Top"; a null or blank section gives just "Home".
            val screenName = listOfNotNull(mNavTitle, mSecTitle)
                .filter { it.isNotBlank() }.joinToString(" - ")
            GA4AnalyticsHandler.ga4ClickEvent(
                context, "widget_click",
                "screen_name", screenName,
                "widget_title", "breakingWidget",
                "widget_position", "" + i,
                items.domain, items.link
            )
        }
        // The third argument is always null from this holder.
        listener.onItemClicked(i, items.id, null, url)
    }

    /** Returns the "ask_on_card" config when it is enabled and the item is neither a spotlight nor a liveblog. */
    private fun findAskApi(newsItems: NewsItems): Api? {
        // Spotlight and liveblog items never get the ask feature, whatever the config says.
        if (newsItems.iType?.equals("spotlight", ignoreCase = true) == true) return null
        if (newsItems.iType?.equals("liveblog", ignoreCase = true) == true) return null
        val askApi = ConfigManager.getInstance()?.getCustomApiObj("ask_on_card") ?: return null
        // The status must be "1", compared case-insensitively; a null status fails the check.
        return if ("1".equals(askApi.status, ignoreCase = true)) askApi else null
    }

    /**
     * Opens [AskBottomSheet] for this card when [Api.query] is set.
     *
     * @param predefined Optional question; when set it is passed to the sheet and to the
     *   redirect URL placeholder. When null or blank, [HERO_QUESTION_PLACEHOLDER] is replaced
     *   with an empty string.
     */
    fun showAskBottomSheet(api: Api, predefined: String?, i: Int, newsItems: NewsItems, catchupId: String?) {
        // Walks the ContextWrapper chain to find the hosting FragmentActivity. The sheet needs
        // one, so nothing happens if none is found.
        var activity: androidx.fragment.app.FragmentActivity? = null
        var ctx: Context? = context
        while (ctx != null) {
            if (ctx is androidx.fragment.app.FragmentActivity) { activity = ctx; break }
            ctx = (ctx as? android.content.ContextWrapper)?.baseContext
        }
        if (activity == null) return
        // A missing or blank query also stops here, before any analytics event is logged.
        val rawQuery = api.query?.takeIf { it.isNotBlank() } ?: return
        // @storyid is replaced with the item id, or removed when the id is null.
        val query = rawQuery.replace(HERO_STORY_ID_PLACEHOLDER, newsItems.id ?: "")

        // Only a non-blank question is logged. The source records the one-based card position and
        // title, so position 0 gives "1 - " followed by the title.
        if (!predefined.isNullOrBlank()) {
            val encodedQuestion = URLEncoder.encode(predefined, Charsets.UTF_8.name())
            GA4AnalyticsHandler.ga4ClickEvent(
                activity,
                "askndtvcard",
                "ask_query",
                predefined,
                "source",
                "${i + 1} - ${newsItems.title}",
                newsItems.domain,
                newsItems.link
            )
            query.replace(HERO_QUESTION_PLACEHOLDER, encodedQuestion)
        } else {
            query.replace(HERO_QUESTION_PLACEHOLDER, "")
        }

        // The redirect URL gets the question URL-encoded in place of @question, so "is it good?"
        // becomes "is+it+good%3F". A null or blank redirect stays null.
        val redirectUrl = api.redirecturl?.takeIf { it.isNotBlank() }
            ?.replace(HERO_QUESTION_PLACEHOLDER, if (!predefined.isNullOrBlank()) URLEncoder.encode(predefined, Charsets.UTF_8.name()) else "")
        // The sheet gets the question only when it is non-blank, plus the catch-up id, which both
        // callers pass as the numeric story id or null.
        AskBottomSheet.show(
            activity,
            predefined.takeIf { !it.isNullOrBlank() },
            catchupId,
            redirectUrl,
            true
        )
    }

    /**
     * Placeholders looked for in the config's query and redirect URL.
     */
    companion object {
        private const val HERO_QUESTION_PLACEHOLDER = "@question"
        private const val HERO_STORY_ID_PLACEHOLDER = "@storyid"
    }

    /**
     * Compose state shared by the review card's content and its async question callback. There is
     * one per holder, reset to empty on each review bind.
     */
    private val reviewQuestion: MutableState<String> = mutableStateOf("")
}

/**
 * Copies the badge's measured size onto the beam's Compose view. It writes only when the badge has
 * a non-zero size that differs, so a pass where the sizes already match does not request another
 * layout.
 */
private fun syncLayoutSize(composeView: ComposeView, layout: LinearLayout) {
    val params = composeView.layoutParams
    if (layout.width > 0 && layout.height > 0 &&
        (params.width != layout.width || params.height != layout.height)) {
        params.width = layout.width
        params.height = layout.height
        composeView.layoutParams = params
    }
}
