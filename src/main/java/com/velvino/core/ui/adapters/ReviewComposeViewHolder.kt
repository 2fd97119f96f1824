/*
 * Wraps a ComposeView as a RecyclerView row that shows a ReviewCard for one news item and its
 * sublist. create builds the view with full-width, wrap-content layout params. bind sets the
 * content with a widget text color and a click handler. That handler logs a GA4 widget click and
 * passes the chosen entry's link to the fragment's listener.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.ui.compose.ReviewCard
import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.getTextColorForWidget

class ReviewComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    /**
     * The disposal strategy is set once at construction, so each bind only replaces the content.
     */
    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(
        context: Context,
        newsItem: NewsItems,
        itemClickListener: RecyclerViewFragment.ListItemClickListner,
        navTitle: String?, secTitle: String?,
        navPos: Int,
        secPos: Int
    ) {

        val reviewWidgetTextColor = getTextColorForWidget(newsItem,context)
        composeView.setContent {
            ReviewCard(newsItem, backgroundColor = reviewWidgetTextColor) { clickedItem ->
                val position = newsItem.sublist.indexOf(clickedItem)
                GA4AnalyticsHandler.ga4ClickEvent(
                    context, "widget_click", "screen_name",
                    "$navTitle - $secTitle - ${newsItem.title}", "widget_title",
                    newsItem.type, "widget_position", position.toString(), newsItem.domain, newsItem.link
                )
                // The app link is preferred when it is non-empty. The adapter position passed on
                // is the outer row's, not the inner entry's.
                val link = if (!TextUtils.isEmpty(clickedItem.applink)) clickedItem.applink else clickedItem.link
                itemClickListener.onItemClicked(bindingAdapterPosition, clickedItem.id, null, link)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ReviewComposeViewHolder {
            val composeView = ComposeView(parent.context)
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            composeView.layoutParams = params
            return ReviewComposeViewHolder(composeView)
        }
    }
}
