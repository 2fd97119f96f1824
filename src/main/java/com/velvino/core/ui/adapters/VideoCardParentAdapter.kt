/*
 * Shows a single video-card widget in a RecyclerView. The adapter inflates one item, and
 * CardVH.bind fills it; bind is reached through the top-level setItem, not onBindViewHolder. bind
 * stores the news item and the view-model store owner, draws a Compose header with title, logo and
 * colours, styles the card background, and hosts VideoCards under the caller's lifecycle,
 * view-model and saved-state owners. Taps on the header title or logo go through
 * redirectSectionLink for haptics, analytics and deep-link navigation. pauseVideo and releaseVideo
 * look up a VideoStackViewModel keyed by the stored item, so they do nothing until bind has stored
 * an owner.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemVideoCardMainBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.compose.VideoCards
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.ui.compose.resolveWidgetLogoHeightValue
import com.velvino.core.ui.compose.videoStackViewModelKey
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getStoryExcerptColorForStrongHold
import com.velvino.core.utils.getStoryHeaderColorForStrongHold
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.openStoryPage
import com.velvino.core.utils.setAndUpdateHaptics

class VideoCardParentAdapter :
    RecyclerView.Adapter<VideoCardParentAdapter.CardVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val binding: ItemVideoCardMainBinding =
            ItemVideoCardMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The header's composition stays alive while the view detaches and reattaches during
        // scrolling, and is disposed only when the view tree's lifecycle owner is destroyed.
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        return CardVH(binding)
    }

    /**
     * Left empty because the card's content comes from CardVH.bind, which needs owners and
     * positions that this callback does not receive.
     */
    override fun onBindViewHolder(holder: CardVH, position: Int) {

    }

    /**
     * The adapter always reports exactly one card.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class CardVH(private val itemBinding: ItemVideoCardMainBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The item from the last non-null bind. The header callbacks, redirectSectionLink and the
         * view-model key in pauseVideo and releaseVideo all read it.
         */
        private var newsItem: NewsItems? = null
        /**
         * Kept from bind so pauseVideo and releaseVideo reach the same view-model store as the
         * composition. It is null until the first bind with a non-null item.
         */
        private var viewModelStoreOwner: ViewModelStoreOwner? = null

        fun bind(
            mainItem: NewsItems?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?,
            activity: Activity?,
            isFromCardsHp: Boolean,
            lifecycleOwner: LifecycleOwner,
            viewModelStoreOwner: ViewModelStoreOwner,
            savedStateRegistryOwner: SavedStateRegistryOwner
        ) {

            // A null mainItem changes nothing, so the holder keeps the item and owner from any
            // earlier bind.
            mainItem?.let { items ->
                newsItem = items
                this.viewModelStoreOwner = viewModelStoreOwner

                // On the cards home page the vertical margins are zeroed. Assigning layoutParams
                // back is what makes the view apply the change.
                if (isFromCardsHp) {
                    val layoutParams =
                        itemBinding.parentLayout.layoutParams as RecyclerView.LayoutParams
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = 0
                    itemBinding.parentLayout.layoutParams = layoutParams
                }

                val widgetLogo = getWidgetLogo(itemBinding.root.context, newsItem)
                // Whether a logo exists decides which header element responds to taps: the text
                // title when there is none, the logo when there is one.
                val widgetLogoPresent = !TextUtils.isEmpty(widgetLogo)
                val isNavTitlePresent = !TextUtils.isEmpty(newsItem?.title)
                val isClickAvailableOnHeader = !TextUtils.isEmpty(newsItem?.sectionlink)
                // A hex colour from the item overrides the default title colour. A missing context
                // or an empty hex falls back to widget_title_header.
                val headerTitleHexColor =
                    itemBinding.root.context?.getStoryHeaderColorForStrongHold(newsItem) ?: ""
                val headerTitleColor =
                    if (!TextUtils.isEmpty(headerTitleHexColor)) {
                        Color(headerTitleHexColor.toColorInt())
                    } else {
                        Color(
                            ContextCompat.getColor(
                                itemBinding.root.context,
                                R.color.widget_title_header
                            )
                        )
                    }

                // The same override rule applies to the subtitle colour, with grey as the
                // fallback.
                val excerptHexColor =
                    itemView.context.getStoryExcerptColorForStrongHold(newsItem)
                val excerptTextColor =
                    if (!TextUtils.isEmpty(excerptHexColor)) {
                        Color(excerptHexColor!!.toColorInt())
                    } else {
                        Color(ContextCompat.getColor(itemView.context, R.color.grey))

                    }

                itemBinding.widgetHeader.setContent {
                    val widgetHeight: Float = resolveWidgetLogoHeightValue(newsItem?.widgetheight)
                    // The text title is blanked whenever a logo is shown, so the logo replaces it
                    // instead of appearing beside it.
                    val title = if (!widgetLogoPresent && newsItem?.title != null) {
                        newsItem?.title
                    } else {
                        ""
                    }
                    // Example: no logo, title "Results" and a sectionlink give an arrow and a
                    // clickable title. Adding a logo hides the arrow, blanks the title and makes
                    // the logo tap redirect. Without a sectionlink, neither element redirects.
                    WidgetHeader(
                        title = title ?: "",
                        description = items.subtitle ?: "",
                        titleFontRes = R.font.menu_font_bold,
                        descriptionFontRes = R.font.menu_font,
                        titleSize = dimensionResource(id = R.dimen._20ssp).value.sp,
                        descriptionSize = dimensionResource(id = R.dimen._11ssp).value.sp,
                        showArrow = (!widgetLogoPresent && isNavTitlePresent && isClickAvailableOnHeader),
                        values = PaddingValues(horizontal = dimensionResource(id = R.dimen._12sdp)),
                        descriptionColor = excerptTextColor,
                        titleColor = headerTitleColor,
                        logoUrl = widgetLogo,
                        logoHeight = widgetHeight.dp,
                        showShareIcon = false,
                        onShareClick = {},
                        onTitleClick = {
                            if (!widgetLogoPresent && isClickAvailableOnHeader) {
                                redirectSectionLink(
                                    itemBinding.root,
                                    activity,
                                    mNavigationPos,
                                    mSecPos,
                                    mNavTitle,
                                    mSecTitle,
                                )
                            }
                        },
                        onLogoClick = if (widgetLogoPresent && isClickAvailableOnHeader) {
                            {
                                redirectSectionLink(
                                    itemBinding.root,
                                    activity,
                                    mNavigationPos,
                                    mSecPos,
                                    mNavTitle,
                                    mSecTitle
                                )
                            }
                        } else {
                            // Null is passed instead of a lambda, so the logo gets no tap handler
                            // when there is no logo or no section link.
                            null
                        }
                    )
                }
                // Background and gradient colours become empty strings when there is no context or
                // the item defines none.
                val backgroundColor =
                    itemBinding.root.context?.let { getBgColorForWidget(newsItem, it) } ?: ""
                val gradientColor =
                    itemBinding.root.context?.let { getGradientColorForWidget(newsItem, it) } ?: ""

                // With both colours the card gets a gradient, with only a background it gets a
                // flat colour, and the separator is hidden in both cases. Otherwise the background
                // is cleared so a recycled holder does not keep an earlier item's colour.
                if (!TextUtils.isEmpty(backgroundColor) && !TextUtils.isEmpty(gradientColor)) {
                    itemBinding.root.applyElectionGradient(
                        backgroundColor,
                        gradientColor
                    )
                    itemBinding.separatorView.visibility = View.INVISIBLE
                } else if (!TextUtils.isEmpty(backgroundColor)) {
                    itemBinding.root.setBackgroundColor(backgroundColor.toColorInt())
                    itemBinding.separatorView.visibility = View.INVISIBLE
                } else {
                    itemBinding.root.background = null
                    itemBinding.separatorView.visibility = View.VISIBLE
                }

                // The cards home page hides the separator in every case, overriding the choice
                // above.
                if (isFromCardsHp) {
                    itemBinding.separatorView.visibility = View.GONE
                }

                // This uses the same disposal strategy as the header. Calling setContent again on
                // a later bind replaces the earlier content.
                itemBinding.composeItem.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                itemBinding.composeItem.setContent {
                    // Hand the host's owners to the composition so the cards' view models and players bind to it
                    CompositionLocalProvider(
                        LocalLifecycleOwner provides lifecycleOwner,
                        LocalViewModelStoreOwner provides viewModelStoreOwner,
                        LocalSavedStateRegistryOwner provides savedStateRegistryOwner
                    ) {
                        // VideoCards gets the stored item. A tapped card opens its story page with
                        // next-story navigation on, using the positions captured when this bind
                        // ran.
                        VideoCards(
                            items = newsItem,
                            onClick = {
                                openStoryPage(
                                    activity,
                                    model = it,
                                    mNavigationPos,
                                    mSecPos,
                                    isToOpenNextStory = true
                                )
                            }
                        )
                    }
                }
            }
        }

        /**
         * Handles a header redirect in four steps: it builds an analytics label, gives haptic
         * feedback, logs a see_all_tapped event, then hands the item's sectionlink to the
         * activity's deep-link handler with this card's navigation and section positions.
         */
        fun redirectSectionLink(
            view: View,
            context: Activity?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?
        ) {

            // The label joins the available parts with " - ". For example, nav "News", section
            // "Politics", title "Results" and moretext "See all" give "News - Politics - Results -
            // See all". With an empty section title it starts as just "News".
            var eventName: String? =
                if (!TextUtils.isEmpty(mSecTitle))
                    "$mNavTitle - $mSecTitle"
                else
                    mNavTitle
            if (!TextUtils.isEmpty(newsItem?.title))
                eventName = "$eventName - ${newsItem?.title}"
            if (!TextUtils.isEmpty(newsItem?.moretext))
                eventName = "$eventName - ${newsItem?.moretext}"

            view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
            // Only a BaseActivity host has its interaction count raised.
            if (context is BaseActivity) {
                context.setInteractionCount()
            }
            // The event records the label, the item type, sectionlink, domain and link.
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "see_all_tapped",
                "screen_name",
                eventName,
                "widget_title",
                newsItem?.type,
                "screen_title",
                newsItem?.sectionlink,
                newsItem?.domain,
                newsItem?.link
            )

                (context as BaseActivity).onHandleDeepLink(
                    null,
                    newsItem?.sectionlink,
                    mNavigationPos,
                    mSecPos,
                    false,
                    false,
                    false, -1, null,
                    -1,
                    false,
                    false,
                    false,
                    null,
                    "",
                    ""
                )

        }

        /**
         * The lookup uses the stored owner and a key derived from the stored item.
         * ViewModelProvider returns the instance already held under that key in the store, or
         * creates one. Progress is saved before the player is paused.
         */
        @OptIn(UnstableApi::class)
        fun pauseVideo() {
            val exoPlayer = viewModelStoreOwner?.let {
                ViewModelProvider(it)[
                    videoStackViewModelKey(newsItem),
                    VideoStackViewModel::class.java
                ]
            }
            exoPlayer?.let { viewModel ->
                viewModel.saveCurrentProgress()
                viewModel.exoPlayer.pause()
            }
        }

        /**
         * This uses the same keyed lookup as pauseVideo, then asks the view model to release its
         * current playback. Nothing happens before an owner has been stored.
         */
        @OptIn(UnstableApi::class)
        fun releaseVideo() {
            val exoPlayer = viewModelStoreOwner?.let {
                ViewModelProvider(it)[
                    videoStackViewModelKey(newsItem),
                    VideoStackViewModel::class.java
                ]
            }
            exoPlayer?.releaseCurrent()
        }

        fun getNewsItem(): NewsItems? {
            return newsItem
        }

        /**
         * Replacing the item also changes the key that pauseVideo and releaseVideo use, so they
         * may reach a different view model than the one bind's composition used.
         */
        fun setNewsItem(newsItem: NewsItems?) {
            this.newsItem = newsItem
        }
    }
}

/**
 * This entry point forwards to CardVH.bind. It requires a non-null item and activity, which bind
 * itself accepts as nullable.
 */
fun setItem(
    mainItem: NewsItems,
    videoCardsVH: VideoCardParentAdapter.CardVH,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    mActivity: Activity,
    isFromCardsHp: Boolean,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner
) {
    videoCardsVH.bind(
        mainItem,
        mNavigationPos,
        mSecPos,
        mNavTitle,
        mSecTitle,
        mActivity,
        isFromCardsHp,
        lifecycleOwner,
        viewModelStoreOwner,
        savedStateRegistryOwner
    )
}
