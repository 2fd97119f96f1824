package unnamed

import android.content.Context
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import java.io.Serializable

/**
 * kind picks the behaviour: 0 from the click constructor.
 */
class ClickOrPrefetchFunction private constructor(
    val kind: Int,
    val slotIndex: Int,
    val primary: Any?,
    val counter: Serializable,
    val secondary: Any?,
    val callback: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    // Beeps widget click: tracks the click and forwards it to the audio listener
    constructor(
        context: Context,
        screenName: String,
        widgetName: String,
        newsItem: NewsItems,
        listener: BaseFragment.BeepsAudioClickListener?,
        slotIndex: Int,
    ) : this(0, slotIndex, context, screenName, widgetName, newsItem, listener)

    override fun invoke(item: Any?): Any? = when (kind) {
        // Beeps widget audio click
        0 -> {
            val context = primary as Context
            val screenName = counter as String
            val widgetName = secondary as String
            val items = callback as NewsItems
            val listener = extra as BaseFragment.BeepsAudioClickListener?
            val clickedItem = item as NewsItems
            // The label joins three values, for example "Home", "Beeps" and title "Storm" give
            // "Home - Beeps - Storm".
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "beeps_widget_click",
                "screen_name",
                screenName + " - " + widgetName + " - " + items.title,
                "widget_title",
                clickedItem.type,
                "screen_title",
                clickedItem.sectionlink,
                clickedItem.domain,
                clickedItem.link,
            )
            // The click is tracked even when no listener is set.
            listener?.onAudioClick(clickedItem, slotIndex)
            Unit
        }
        // A kind without a branch does nothing. (The library kinds that shared this class come
        // from their own libraries.)
        else -> Unit
    }
}
