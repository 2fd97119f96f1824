/*
 * Builds a one-row RecyclerView entry for a featured carousel widget made of two Compose views: a
 * header with a logo or title, an optional subtitle, an arrow and a share icon, and the carousel
 * screen below it. The adapter only inflates the row. Content is set when callers invoke
 * FeaturedViewHolder.bind, which does nothing when the item's sublist is null or empty. Both
 * compositions share the holder's single FeaturedWidgetShareTrigger: the header's share icon asks
 * it to share, and the screen is given the same trigger. Header taps go to the section-link
 * redirect, and carousel callbacks go to the story-opening and swipe-reporting functions.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FeaturedCarousalWidgetBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.compose.FeaturedWidgetScreen
import com.velvino.core.ui.compose.FeaturedWidgetShareTrigger
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getWidgetLogo

class FeaturedCarouselWidgetAdapter :
    RecyclerView.Adapter<FeaturedCarouselWidgetAdapter.FeaturedViewHolder>() {

    /**
     * Only the header ComposeView is given DisposeOnViewTreeLifecycleDestroyed, so its composition
     * is disposed with the view tree's lifecycle owner rather than on detach. The carousel
     * ComposeView keeps its default strategy.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = FeaturedViewHolder(
        FeaturedCarousalWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also { binding ->
                binding.widgetHeader.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
            })


    /**
     * This override sets nothing. Rows get their data when callers invoke FeaturedViewHolder.bind
     * directly with the listing's titles, positions and listeners.
     */
    override fun onBindViewHolder(holder: FeaturedViewHolder, position: Int) {


    }

    /**
     * The adapter always reports exactly one row.
     */
    override fun getItemCount() = 1


    class FeaturedViewHolder(private val itemBinding: FeaturedCarousalWidgetBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Created once per holder and kept across rebinds. The header reads canShareCurrentPage
         * from it and calls requestShare on it, and the carousel screen receives the same
         * instance.
         */
        private val shareTrigger = FeaturedWidgetShareTrigger()

        /**
         * Derives the header flags once per bind, then replaces the content of both ComposeViews.
         * Calling bind again for the same holder swaps in new compositions built from the new
         * item.
         */
        fun bind(
            newsItems: NewsItems,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?,
            isFromCard: Boolean,
            context: Context?,
            position: Int,
            mOnClick: BaseFragment.OnClickOfNewsWidget?,
            itemClickListener: RecyclerViewFragment.ListItemClickListner?,
            beepsAudioClickListener: BaseFragment.BeepsAudioClickListener?
        ) {
            // An item with a null or empty sublist leaves both ComposeViews and the margins
            // untouched. Later code relies on this check when it reads sublist.size without a null
            // check.
            newsItems.let { cItem ->
                if (!cItem.sublist.isNullOrEmpty()) {

                    if (isFromCard) {
                        // The cast needs parentLayout's params to be RecyclerView.LayoutParams and
                        // throws otherwise. Margins are zeroed only in card mode; outside it they
                        // stay as the layout or an earlier bind left them.
                        val layoutParams =
                            itemBinding.parentLayout.layoutParams as RecyclerView.LayoutParams

                        layoutParams.topMargin = 0
                        layoutParams.bottomMargin = 0
                        // The params are assigned back so the view picks up the changed margins on
                        // its next layout.
                        itemBinding.parentLayout.layoutParams = layoutParams
                    }
                    val logo = getWidgetLogo(itemBinding.root.context, cItem)

                    // These three flags are true only for non-null, non-empty values, and they
                    // choose between logo mode and title mode in the header.
                    val hasLogo = !TextUtils.isEmpty(logo)
                    val hasTitle = !TextUtils.isEmpty(cItem.title)
                    val hasSectionLink = !TextUtils.isEmpty(cItem.sectionlink)


                    val widgetType = cItem.widgetType
                    val isDataFy = !TextUtils.isEmpty(widgetType) && widgetType.equals("datafy", true)

                    // Inside the setContent lambda, this refers to the holder, which the static
                    // helpers need to reach the binding and the share trigger.
                    itemBinding.widgetHeader.setContent {
                        bindHeaderContent(
                            cItem, hasLogo, hasTitle, isFromCard, hasSectionLink,
                            this, context, mNavigationPos, mSecPos, mNavTitle, mSecTitle, logo
                        )
                    }

                    // The carousel gets the row position and the section position, and it reports
                    // clicks through the listeners passed to bind.
                    itemBinding.composeItem.setContent {
                        bindWidgetScreen(
                            cItem, this, context, mNavTitle, mSecTitle,
                            isFromCard, itemClickListener, position, mOnClick, beepsAudioClickListener,
                            mSecPos
                        )
                    }
                }
            }
        }


        /**
         * The helpers take the holder as an explicit argument instead of being member functions.
         */
        companion object {

            fun redirectSectionLink(
                holder: FeaturedViewHolder,
                items: NewsItems,
                context: Context?,
                navigationPos: Int,
                secPos: Int,
                navTitle: String?,
                secTitle: String?
            ) {
                redirectSectionLinkOnClick(
                    holder, items, context, navigationPos,
                    secPos, navTitle, secTitle
                )
            }


            /**
             * A null context falls back to the row root's context, so the utility redirect always
             * receives a non-null context.
             */
            private fun redirectSectionLinkOnClick(
                holder: FeaturedViewHolder,
                items: NewsItems,
                context: Context?,
                navigationPos: Int,
                secPos: Int,
                navTitle: String?,
                secTitle: String?
            ) {
                // Fully qualified so it names the top-level function in com.velvino.core.utils, not
                // the companion's own redirectSectionLink.
                com.velvino.core.utils.redirectSectionLink(
                    holder.itemBinding.root, items, context ?: holder.itemBinding.root.context, navigationPos,
                    secPos, navTitle, secTitle
                )
            }

            @Composable
            private fun bindHeaderContent(
                items: NewsItems,
                hasLogo: Boolean,
                hasTitle: Boolean,
                isFromCard: Boolean,
                hasSectionLink: Boolean,
                holder: FeaturedViewHolder,
                context: Context?,
                navigationPos: Int,
                secPos: Int,
                navTitle: String?,
                secTitle: String?,
                widgetLogo: String?
            ) {
                val widgetHeight = items.widgetheight
                // The logo height is derived from the item's widgetheight by
                // resolveWidgetLogoHeight.
                val computedLogoHeight = resolveWidgetLogoHeight(widgetHeight)
                // The title text appears only when there is no logo. HTML in the title is
                // converted to plain text. An item with both a logo and a title shows an empty
                // title string.
                val widgetTitle =
                    if (!hasLogo && hasTitle) UiUtil.getFromHtml(items.title).toString() else ""

                // A subtitle appears only in card mode and only when the item has one. In every
                // other case description is an empty string.
                val widgetSubtitle = if (isFromCard && !TextUtils.isEmpty(items.subtitle)) {
                    UiUtil.getFromHtml(items.subtitle).toString()
                } else ""

                val widgetTitleTypeFaceId = R.font.menu_font_bold
                val widgetSubTitleTypeFaceId = R.font.menu_font
                val widgetTitleFontSize = dimensionResource(R.dimen._20ssp).value.sp
                val widgetSubTitleFontSize = dimensionResource(R.dimen._11ssp).value.sp
                // The arrow appears only in title mode with a link. For example, a title and a
                // section link but no logo give true; adding a logo makes it false.
                val showMoreLink = !hasLogo && hasTitle && hasSectionLink
                val headerPadding = PaddingValues(horizontal = dimensionResource(R.dimen._12sdp))
                // Both conditions must hold. A page that can be shared still shows no icon when
                // the sublist has one item, and the sublist here is never null because bind
                // already checked it.
                val showShareOption =
                    holder.shareTrigger.canShareCurrentPage && items.sublist.size > 1

                // Logo click opens the section link when a logo is shown
                val onView = if (hasLogo && hasSectionLink) {
                    // remember keeps one lambda instance until one of these keys changes, so
                    // recomposition does not create a new click handler each time.
                    remember(holder, items, context, navigationPos, secPos, navTitle, secTitle) {
                        {
                            redirectSectionLink(
                                holder, items, context, navigationPos, secPos, navTitle, secTitle
                            )
                        }
                    }
                } else {
                    // Without a logo and a link, the logo click is passed as null.
                    null
                }

                // The same condition as showMoreLink, so the title responds to taps exactly when
                // the arrow is shown.
                val onSeeAll = if (!hasLogo && hasTitle && hasSectionLink) {
                    remember(holder, items, context, navigationPos, secPos, navTitle, secTitle) {
                        {
                            redirectSectionLink(
                                holder, items, context, navigationPos, secPos, navTitle, secTitle
                            )
                        }
                    }
                } else {
                    // The title click is never null. When it has nothing to open, it is an empty
                    // lambda.
                    remember { {} }
                }

                // The share click is remembered on context and holder, so it reaches the trigger
                // of the holder that built this composition.
                WidgetHeader(
                    title = widgetTitle,
                    logoUrl = widgetLogo,
                    logoHeight = computedLogoHeight,
                    description = widgetSubtitle,
                    titleFontRes = widgetTitleTypeFaceId,
                    descriptionFontRes = widgetSubTitleTypeFaceId,
                    titleSize = widgetTitleFontSize,
                    descriptionSize = widgetSubTitleFontSize,
                    showArrow = showMoreLink,
                    values = headerPadding,
                    showShareIcon = showShareOption,
                    onShareClick = remember(context, holder) {
                        { onShareClick(context, holder) }
                    },
                    onTitleClick = onSeeAll,
                    onLogoClick = onView
                )
            }

            @Composable
            private fun bindWidgetScreen(
                items: NewsItems,
                holder: FeaturedViewHolder,
                context: Context?,
                navTitle: String?,
                secTitle: String?,
                isFromCard: Boolean,
                itemClickListener: RecyclerViewFragment.ListItemClickListner?,
                position: Int,
                onClick: BaseFragment.OnClickOfNewsWidget?,
                beepsAudioClickListener: BaseFragment.BeepsAudioClickListener?,
                secPos: Int
            ) {
                val type = items.type
                val widgetType = items.widgetType
                // This is the trigger object itself, not a Boolean, which lets the screen read its
                // state as it changes.
                val canShareCurrentPage = holder.shareTrigger

                // The page index passed to the callback is ignored. The analytics position is the
                // row position, type comes from the outer widget, and widgetType comes from the
                // updated item.
                val onUpdate: (NewsItems, Int) -> Unit = remember(
                    context,
                    navTitle,
                    secTitle,
                    items,
                    isFromCard,
                    itemClickListener,
                    position,
                    onClick
                ) {
                    { updatedItem, _ ->
                        openFeaturedStory(
                            context,
                            navTitle,
                            secTitle,
                            updatedItem,
                            isFromCard,
                            position,
                            itemClickListener,
                            onClick,
                            items.type,
                            updatedItem.widgetType
                        )
                    }
                }

                // The screen's onItemClick is wired to the swipe report, not to opening a story.
                // The clicked item supplies widgetType, while type comes from the outer widget.
                val onItemClick: (NewsItems) -> Unit = remember(
                    context,
                    navTitle,
                    secTitle,
                    items,
                    beepsAudioClickListener,
                    position
                ) {
                    { clickedItem ->
                        reportFeaturedPage(
                            context,
                            beepsAudioClickListener,
                            navTitle,
                            secTitle,
                            clickedItem,
                            items.type,
                            clickedItem.widgetType,
                            position
                        )
                    }
                }

                FeaturedWidgetScreen(
                    items = items,
                    acType = type,
                    primeType = widgetType,
                    updateAction = onUpdate,
                    onItemClick = onItemClick,
                    canShareCurrentPage = canShareCurrentPage,
                    navTitle = navTitle,
                    secTitle = secTitle,
                    secPos = secPos
                )
            }

            /**
             * The GA4 cardshare event is logged before the trigger is asked to share.
             */
            private fun onShareClick(context: Context?, holder: FeaturedViewHolder) {
                GA4AnalyticsHandler.ga4ClickEvent(context, "cardshare")
                holder.shareTrigger.requestShare()
            }
        }
    }


}
