/*
 * Hosts a single card whose header is a Compose WidgetHeader and whose body is a horizontal,
 * page-snapping RecyclerView of tab pages run by TabtasticPagesAdapter. The holder sets up the
 * pager once in its init block. Data arrives later through CardVH.bind, reached via setItem, which
 * colors the header and background, stores the item in newsItem, and either creates the pages
 * adapter or hands it a new list. A header title tap goes to onSeeAllClicked, which reads newsItem
 * to build an analytics screen name, logs the tap and opens the section link through BaseActivity.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner

import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemTabtasticParentBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getStoryExcerptColorForStrongHold
import com.velvino.core.utils.getStoryHeaderColorForStrongHold
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.pagerutils.HorizontalSpaceItemDecoration

import java.util.Objects

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight

/**
 * Reports exactly one card; its content comes from CardVH.bind rather than from the adapter's own
 * binding.
 */
class TabtasticParentAdapter : RecyclerView.Adapter<TabtasticParentAdapter.CardVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        // Inflates without attaching because RecyclerView adds the item view itself; the parent
        // also supplies the RecyclerView.LayoutParams that bind later casts and edits.
        val itemBinding = ItemTabtasticParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardVH(itemBinding)
    }

    override fun onBindViewHolder(holder: CardVH, position: Int) {

    }

    override fun getItemCount() = 1

    /**
     * ViewHolder for the card item.
     */
    class CardVH(private val itemBinding: ItemTabtasticParentBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Set on each non-null bind and read by onSeeAllClicked for the title, type and links;
         * stays null until the first non-null bind.
         */
        var newsItem: NewsItems? = null

        init {
            // Keeps the header composition alive while the holder is detached or pooled, disposing
            // it only when the view tree's lifecycle is destroyed; each bind replaces its content
            // with setContent.
            itemBinding.widgetHeader.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            val rvTabtasticPages = itemBinding.rvTabtasticPages

            rvTabtasticPages.apply {

                val linearLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false).apply {
                    // When the outer list prefetches this nested list, two page views are prepared
                    // ahead of time.
                    initialPrefetchItemCount = 2
                }
                layoutManager = linearLayoutManager

                // Declares that adapter changes never resize this RecyclerView itself, so list
                // updates do not force the parent to lay out again.
                setHasFixedSize(true)
                setItemViewCacheSize(4)

                setItemViewCacheSize(4)

                clipToPadding = false        // allow preview cards
                clipChildren = false         // peeking works

                // Horizontal drags here are not dispatched as nested scrolls to an enclosing
                // scrolling parent.
                isNestedScrollingEnabled = false
                // --- Apply item decoration for horizontal spacing ---
                val horizontalSpacingInDp = 4
                val scale = itemView.context.resources.displayMetrics.density
                // Converts dp to pixels and truncates, so 4 dp at density 2.75 gives 11.0 → 11 px,
                // and at density 1.5 gives 6 px.
                val horizontalSpacingInPixels = (horizontalSpacingInDp * scale).toInt()
                addItemDecoration(HorizontalSpaceItemDecoration(horizontalSpacingInPixels))

                // Lets the pool keep up to six recycled views of view type 0, the type used when
                // an adapter does not override getItemViewType.
                recycledViewPool.setMaxRecycledViews(0, 6)
                val pagerSnapHelper = PagerSnapHelper()
                // Makes each fling settle on one page; the same helper is queried in the listener
                // below to find that page.
                pagerSnapHelper.attachToRecyclerView(this)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Starting at 0 means that settling on the first page after creation plays no
                    // haptic.
                    private var lastSnappedPosition = 0 // Keep track of the item snapped to

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            return // Only act when scroll stops
                        }

                        val layoutManager = recyclerView.layoutManager ?: return
                        // Returns quietly when there is no child to snap to, such as while the
                        // list is empty.
                        val snapView = pagerSnapHelper.findSnapView(layoutManager) ?: return

                        // Swiping from page 0 to page 1 gives 1, which differs from 0, so one tick
                        // plays and 1 is stored; a drag that settles back on page 1 plays nothing.
                        val currentSnappedPosition = layoutManager.getPosition(snapView)

                        // Haptic should trigger only if snapping to a *different* item
                        if (currentSnappedPosition != RecyclerView.NO_POSITION && currentSnappedPosition != lastSnappedPosition) {

                            // Trigger haptic feedback when snapping to a new item
                            if (lastSnappedPosition != RecyclerView.NO_POSITION) {
                                recyclerView.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                            }

                            // Update the last snapped position *after* check
                            lastSnappedPosition = currentSnappedPosition
                        }
                    }
                })
            }
        }

        companion object {
            /**
             * Sits in the companion, so it takes the holder explicitly; bind passes its navigation
             * and section positions as activityId and priority, and they go on in those slots to
             * onHandleDeepLink.
             */
            fun onSeeAllClicked(vh: CardVH, it: Activity?, activityId: Int, priority: Int, mNavTitle: String?, mSecTitle: String?) {
                // Screen name: navigation title - section title - widget title - more text
                var title = if (!TextUtils.isEmpty(mSecTitle)) {
                    (mNavTitle + " - " + mSecTitle)
                } else {
                    mNavTitle
                }
                // With nav "Home", section "News", item title "Results" and moretext "More", the
                // result is "Home - News - Results - More"; with an empty section it is "Home -
                // Results - More".
                if (!TextUtils.isEmpty(vh.newsItem?.title)) {
                    title = ((title + " - " + vh.newsItem?.title))
                }
                if (!TextUtils.isEmpty(vh.newsItem?.moretext)) {
                    title = ((title + " - " + vh.newsItem?.moretext))
                }
                // Haptics and analytics run for any activity. The interaction count and deep-link
                // navigation happen only for a BaseActivity.
                vh.itemView.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                if (it is BaseActivity) {
                    it.setInteractionCount()
                }
                // Logs see_all_tapped with the built title as screen_name, the item type as
                // widget_title, the section link as screen_title, plus domain and link.
                GA4AnalyticsHandler.ga4ClickEvent(it, "see_all_tapped", "screen_name", title, "widget_title", vh.newsItem?.type, "screen_title", vh.newsItem?.sectionlink, vh.newsItem?.domain, vh.newsItem?.link)
                (it as? BaseActivity)?.onHandleDeepLink(null, vh.newsItem?.sectionlink, activityId, priority, false, false, false, -1, null, -1, false, false, false, null, "", "")
            }
        }

        fun bind(
            mainItem: NewsItems?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?,
            activity: Activity?,
            lifecycleOwner: LifecycleOwner,
            viewModelStoreOwner: ViewModelStoreOwner,
            savedStateRegistryOwner: SavedStateRegistryOwner,
            isFromTabtasticMulti: Boolean = false,
            isFromCardHp: Boolean = false,
            mItemClickListner: RecyclerViewFragment.ListItemClickListner,
            onClickOfNewsWidget: BaseFragment.OnClickOfNewsWidget
        ) {
            // A null item returns without touching the views, so a recycled holder keeps what the
            // previous bind drew.
            mainItem?.let {
                newsItem = it
                // Home-page card usage removes the top margin; reassigning layoutParams makes the
                // view apply the change on its next layout.
                if (isFromCardHp) {
                    with(itemBinding.parentLayout) {
                        val param = layoutParams as RecyclerView.LayoutParams
                        param.topMargin = 0
                        layoutParams = param
                    }
                }
                val accentColorStr = getStoryHeaderColorForStrongHold(itemView.context, it)
                // Missing or empty strong-hold colors fall back to the widget_title_header and
                // grey resources. Non-empty strings are parsed by toColorInt, which goes through
                // Color.parseColor.
                val headerColor = if (accentColorStr.isNullOrEmpty()) {
                    Color(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
                } else {
                    Color(accentColorStr.toColorInt())
                }

                val excerptColorStr = getStoryExcerptColorForStrongHold(itemView.context, it)
                val excerptColor = if (excerptColorStr.isNullOrEmpty()) {
                    Color(ContextCompat.getColor(itemView.context, R.color.grey))
                } else {
                    Color(excerptColorStr.toColorInt())
                }
                val logoUrl = getWidgetLogo(itemView.context, it)

                // Each bind replaces the header composition. Null title and subtitle become empty
                // text, sharing is hidden, and a title tap calls onSeeAllClicked with this holder.
                itemBinding.widgetHeader.setContent {
                    // The dimension resources resolve to dp and their numbers are reused as sp, so
                    // 20 dp becomes 20 sp and then follows the user's font scale.
                    WidgetHeader(
                        logoUrl = logoUrl,
                        logoHeight = resolveWidgetLogoHeight(mainItem.widgetheight),
                        title = mainItem.title ?: "",
                        description = mainItem.subtitle ?: "",
                        titleFontRes = R.font.menu_font_bold,
                        descriptionFontRes = R.font.menu_font,
                        titleSize = dimensionResource(R.dimen._20ssp).value.sp,
                        descriptionSize = dimensionResource(R.dimen._11ssp).value.sp,
                        titleColor = headerColor,
                        descriptionColor = excerptColor,
                        showShareIcon = false,
                        values = PaddingValues(0.dp),
                        onShareClick = {},
                        onTitleClick = {
                            onSeeAllClicked(this@CardVH, activity, mNavigationPos, mSecPos, mNavTitle, mSecTitle)
                        }
                    )
                }

                // Turning a missing color into an empty string lets the choice below treat null
                // and empty alike.
                var bgColorStr = it.getBgColorForWidget(itemBinding.root.context) ?: ""
                val bgGradientColorStr = it.getGradientColorForWidget(itemBinding.root.context) ?: ""

                // Both colors give a gradient and only the base color gives a solid fill. Neither
                // clears the background, so a recycled card drops the previous widget's color.
                if (!TextUtils.isEmpty(bgColorStr) && !TextUtils.isEmpty(bgGradientColorStr)) {
                    itemBinding.root.applyElectionGradient(bgColorStr, bgGradientColorStr)
                } else if (!TextUtils.isEmpty(bgColorStr)) {
                    itemBinding.root.setBackgroundColor(bgColorStr.toColorInt())
                } else {
                    itemBinding.root.background = null
                }

                val rvPages = itemBinding.rvTabtasticPages
                // Multi-tab mode pages through multitabs; otherwise it pages through sublist.
                val newList = if (isFromTabtasticMulti) mainItem.multitabs else mainItem.sublist
                // The pages adapter is built once per holder, so the titles, positions, flags,
                // activity, listeners and owners from the first bind stay in use. Later binds
                // change only the list via updateList. A null list throws at requireNonNull or at
                // the !!.
                if (rvPages.adapter == null) {
                    rvPages.adapter = TabtasticPagesAdapter(
                        Objects.requireNonNull(newList),
                        mNavTitle,
                        mSecTitle,
                        mNavigationPos,
                        mSecPos,
                        isFromTabtasticMulti,
                        isFromCardHp,
                        activity,
                        mItemClickListner,
                        onClickOfNewsWidget,
                        lifecycleOwner,
                        viewModelStoreOwner,
                        savedStateRegistryOwner
                    )
                } else {
                    (rvPages.adapter as? TabtasticPagesAdapter)?.updateList(newList!!)
                }
            }
        }

    }
}
