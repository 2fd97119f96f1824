/*
 * Reports each clicked card index as a GA4 click event, taking fields from the card at that index
 * and falling back to newsItem for domain and link.
 */
package unnamed

import android.content.Context
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import kotlinx.coroutines.flow.FlowCollector

internal class DiscoveryCardClickCollector(val items: List<NewsItems>?, val newsItem: NewsItems?, val widgetTitle: String?, val sectionName: String?, val context: Context) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val title = items?.getOrNull(value)?.title ?: ""
        val screenTitle = title.isBlank().let { if (it) "NA" else title }
        // Drops blank parts: widget "Top", null section and title "X" give "Top - X".
        val screenName = listOf(widgetTitle, sectionName, newsItem?.title ?: "").filter { !it.isNullOrBlank() }.joinToString(" - ")
        // Index 0 is sent as card_index "1".
        val map = mapOf("card_index" to (value + 1).toString(), "video_title" to title, "screen_name" to screenName, "screen_title" to screenTitle)
        val domain = items?.getOrNull(value)?.domain ?: newsItem?.domain
        val link = items?.getOrNull(value)?.link ?: newsItem?.link
        GA4AnalyticsHandler.ga4ClickEvent(context, "discovery_card_widget", domain, map, link)
    }
}
