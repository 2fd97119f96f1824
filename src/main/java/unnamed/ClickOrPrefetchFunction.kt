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
        c: Context,
        d: String,
        e: String,
        f: NewsItems,
        g: BaseFragment.BeepsAudioClickListener?,
        b: Int,
    ) : this(0, b, c, d, e, f, g)

    override fun invoke(o: Any?): Any? = when (kind) {
        // Beeps widget audio click
        0 -> {
            val context = primary as Context
            val d = counter as String
            val e = secondary as String
            val items = callback as NewsItems
            val g = extra as BaseFragment.BeepsAudioClickListener?
            val items1 = o as NewsItems
            // The label joins three values, for example "Home", "Beeps" and title "Storm" give
            // "Home - Beeps - Storm".
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "beeps_widget_click",
                "screen_name",
                d + " - " + e + " - " + items.title,
                "widget_title",
                items1.type,
                "screen_title",
                items1.sectionlink,
                items1.domain,
                items1.link,
            )
            // The click is tracked even when no listener is set.
            g?.onAudioClick(items1, slotIndex)
            Unit
        }
        // A kind without a branch does nothing. (The library kinds that shared this class come
        // from their own libraries.)
        else -> Unit
    }
}
