package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.toFloatOrZero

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
    // Uses the web link when the app link is null or empty, and passes that on to the click
    // listener.
    val applink = if (TextUtils.isEmpty(newsItems.applink)) newsItems.link else newsItems.applink
    // Null and blank titles are dropped, so no empty segments appear. For example, nav "India",
    // section null and widget "Top" give "India - Top".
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
    itemClickListener.onItemClicked(position, newsItems.id, null, applink)
}

fun NewsItems.horizontalCardRating(): Float =
    when {
        // A present reviews object wins even when its movieRating is null, which gives 0 without
        // looking at the rating string.
        reviews != null -> reviews!!.movieRating ?: 0f
        TextUtils.isEmpty(rating) -> 0f
        else -> rating.toFloatOrZero() / 4
    }
