/*
 * JvmName fixes the JVM class name of these top-level functions as
 * FeaturedCarouselWidgetAdapterKt. setItem is the entry point that fills a featured row.
 * openFeaturedStory and reportFeaturedPage are what the featured holder's Compose callbacks call
 * for a story open and for a page report.
 */
@file:JvmName("FeaturedCarouselWidgetAdapterKt")

package com.velvino.core.ui.adapters

import android.content.Context
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.analytics.GA4AnalyticsHandler
import android.text.TextUtils
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.adapters.FeaturedCarouselWidgetAdapter.FeaturedViewHolder

/**
 * Passes every argument unchanged to the holder's bind, including the case where the item's
 * sublist turns out empty and nothing is drawn.
 */
fun setItem(
    mainItem: NewsItems,
    cardVH: FeaturedViewHolder,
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
    cardVH.bind(
        mainItem, mNavigationPos, mSecPos,
        mNavTitle, mSecTitle,
        isFromCard, context, position, mOnClick, itemClickListener, beepsAudioClickListener
    )
}

/**
 * A featured card tapped: the widget click is reported, then the story opens through the
 * listing's item click listener (its app link, else its web link).
 */
fun openFeaturedStory(
    context: Context?,
    navTitle: String?,
    secTitle: String?,
    item: NewsItems,
    isFromCard: Boolean,
    position: Int,
    itemClickListener: RecyclerViewFragment.ListItemClickListner?,
    onClick: BaseFragment.OnClickOfNewsWidget?,
    type: String?,
    widgetType: String?
) {
    // screen_name joins only the non-blank titles with " - ". For example, "Home" and "Tech" give
    // "Home - Tech", "Home" and null give "Home", and two blanks give "". The item's domain and
    // link are passed as the last two arguments.
    GA4AnalyticsHandler.ga4ClickEvent(
        context, "widget_click",
        "screen_name", listOf(navTitle, secTitle).filter { !it.isNullOrBlank() }.joinToString(" - "),
        "widget_title", type,
        "widget_position", position.toString(),
        item.domain, item.link
    )
    val link = if (!TextUtils.isEmpty(item.applink)) item.applink else item.link
    // With no listener, the click event is still logged but nothing opens.
    itemClickListener?.onItemClicked(position, item.id, null, link)
}

/**
 * A featured page came to rest: it is reported as the widget's swipe.
 */
fun reportFeaturedPage(
    context: Context?,
    beepsAudioClickListener: BaseFragment.BeepsAudioClickListener?,
    navTitle: String?,
    secTitle: String?,
    item: NewsItems,
    type: String?,
    widgetType: String?,
    position: Int
) {
    // The tracker receives widgetType before type, which is the reverse of this function's
    // parameter order.
    WidgetSwipeTracker.fireWidgetSwipe(context, navTitle, secTitle, widgetType, type, position, item)
}
