/*
 * Handles a tap on a news widget item: depending on isClickEnabled, isLinkPresent and isTabbed it
 * may log a GA4 widget_click event, then either sets isVisibleState to true or calls onDismiss,
 * never both.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems

class NewsWidgetClickAction(
    val isClickEnabled: Boolean,
    val isLinkPresent: Boolean,
    val isTabbed: Boolean,
    val context: Context,
    val newsItem: NewsItems,
    val widgetTitle: String,
    val position: Int?,
    val linkItem: NewsItems,
    val sectionTitle: String,
    val subtitle: String,
    val onDismiss: () -> Unit,
    val isVisibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {

        if (isClickEnabled && !isLinkPresent && !isTabbed) {
            // Position is reported one-based, with null treated as 0: null gives "1", 2 gives "3";
            // the screen label is the item title, or empty when that is null.
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "widget_click",
                "screen_name",
                newsItem.title ?: "",
                "widget_title",
                widgetTitle,
                "widget_position",
                ((position ?: 0) + 1).toString(),
                linkItem.domain,
                linkItem.link
            )

            isVisibleState.value = true
        } else {

            if (!isLinkPresent && !isClickEnabled) {
                // Logs only when both flags are false; the label joins sectionTitle, subtitle and
                // title, skipping null or blank parts, so "Sports", "" and "Final" give "Sports -
                // Final".
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "widget_click",
                    "screen_name",
                    listOf(sectionTitle, subtitle, newsItem.title)
                        .filterNot { it.isNullOrBlank() }
                        .joinToString(" - "),
                    "widget_title",
                    widgetTitle,
                    "widget_position",
                    ((position ?: 0) + 1).toString(),
                    linkItem.domain,
                    linkItem.link
                )
            }

            // Runs whenever the first branch is skipped, logged or not; a tabbed item with clicks
            // enabled, for example, is dismissed without any event.
            onDismiss()
        }
    }
}
