/*
 * Packs many small callbacks into one callable object. invoke switches on kind, casts target to
 * the type that branch expects, and uses position as an index, page, offset, item or count. Kinds
 * 0, 3, 4 and 6 log a GA4 click tagged with the widget name, then queue follow-up work on the main
 * looper. Kinds 2 and 7 share a screenshot of the holder's view, titled by the nav title at
 * position. The other branches build or query Compose state and return that value; the side-effect
 * branches return Unit.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.ui.tooling.preview.datasource.LOREM_IPSUM_SOURCE
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.ui.adapters.BellwetherParentAdapter
import com.velvino.core.ui.adapters.CheaperCostlierWidgetViewHolder
import com.velvino.core.ui.adapters.DemographicDivideAdapter
import com.velvino.core.ui.adapters.ExitPollsParentAdapter
import com.velvino.core.ui.adapters.PartyCardAdapter
import com.velvino.core.ui.adapters.RateBudgetParentAdapter
import com.velvino.core.utils.ScreenshotSharer
import kotlin.jvm.internal.Ref

/**
 * Shared action; [kind] selects what runs, [target] is the object it works on and
 * [position] the index or value it uses.
 */
class ElectionWidgetAction(
    val position: Int,
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Builds the same object with target given first; both argument orders store identical fields.
     */
    constructor(target: Any?, position: Int, kind: Int) : this(position, target, kind)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val vh = target as BellwetherParentAdapter.CardVH
            GA4AnalyticsHandler.ga4ClickEvent(
                vh.itemView.context, "electionnative", "",
                mapOf("widgetshare" to "bellwether", "widgetmore" to "NA", "widgettabs" to "NA", "widgetfilter" to "NA", "widgettooltip" to "NA"), "",
            )
            // The posts run in delay order on the main thread: BellwetherCardRunnable step 0 at 10
            // ms, the kind-4 WidgetDelayedAction at 20 ms, then step 1 at 100 ms.
            Handler(Looper.getMainLooper()).postDelayed(BellwetherCardRunnable(vh, 0), 10L)
            Handler(Looper.getMainLooper()).postDelayed(WidgetDelayedAction(position, vh, 4), 20L)
            Handler(Looper.getMainLooper()).postDelayed(BellwetherCardRunnable(vh, 1), 100L)
            Unit
        }

        // position becomes the carousel's current item with a zero offset fraction, and target
        // must be the () -> Int supplier of the item count.
        1 -> CarouselState(position, 0.0f, target as () -> Int)

        2 -> {
            val holder = target as CheaperCostlierWidgetViewHolder
            ScreenshotSharer.shareViewScreenshot(
                holder.itemView, holder.itemView.context,
                ConfigManager.getInstance().getCustomApiObj("share_screenshot"),
                ConfigManager.getInstance().configuration.getNavTilte(position), "Share Clicked",
            )
            Unit
        }

        3 -> {
            val vh = target as DemographicDivideAdapter.CardVH
            GA4AnalyticsHandler.ga4ClickEvent(
                vh.itemView.context, "electionnative", "",
                mapOf("widgetshare" to "regions", "widgetmore" to "NA", "widgettabs" to "NA", "widgetfilter" to "NA", "widgettooltip" to "NA"), "",
            )
            // Uses the same 10/20/100 ms sequence as kind 0, with the demographic runnables and
            // WidgetDelayedAction kind 7.
            Handler(Looper.getMainLooper()).postDelayed(DemographicCardRunnable(vh, 0), 10L)
            Handler(Looper.getMainLooper()).postDelayed(WidgetDelayedAction(position, vh, 7), 20L)
            Handler(Looper.getMainLooper()).postDelayed(DemographicCardRunnable(vh, 1), 100L)
            Unit
        }

        4 -> {
            val holder = target as ExitPollsParentAdapter.CardVH
            GA4AnalyticsHandler.ga4ClickEvent(
                holder.itemView.context, "electionnative", "",
                mapOf("widgetshare" to "exitpolls", "widgetmore" to "NA", "widgettabs" to "NA", "widgetfilter" to "NA", "widgettooltip" to "NA"), "",
            )
            // Exit polls queue only the kind-8 WidgetDelayedAction at 20 ms; there is no step at
            // 10 ms or 100 ms.
            Handler(Looper.getMainLooper()).postDelayed(WidgetDelayedAction(position, holder, 8), 20L)
            Unit
        }

        5 -> {
            val ref = target as Ref.IntRef
            // Cycles through the source with a shared counter. With position 3 and element 4, it
            // reads index 1 and leaves element at 5. position must be nonzero, or the modulo
            // throws ArithmeticException.
            LOREM_IPSUM_SOURCE[ref.element++ % position]
        }

        6 -> {
            val vh = target as PartyCardAdapter.CardVH
            GA4AnalyticsHandler.ga4ClickEvent(
                vh.itemView.context, "electionnative", "",
                mapOf("widgetshare" to "partywise", "widgetmore" to "NA", "widgettabs" to "NA", "widgetfilter" to "NA", "widgettooltip" to "NA"), "",
            )
            Handler(Looper.getMainLooper()).postDelayed(PartyCardRunnable(vh, 0), 10L)
            // WidgetDelayedAction kind 16 runs between the party card's step 0 and step 1.
            Handler(Looper.getMainLooper()).postDelayed(WidgetDelayedAction(position, vh, 16), 20L)
            Handler(Looper.getMainLooper()).postDelayed(PartyCardRunnable(vh, 1), 100L)
            Unit
        }

        7 -> {
            val holder = target as RateBudgetParentAdapter.CardVH
            ScreenshotSharer.shareViewScreenshot(
                holder.itemView, holder.itemView.context,
                ConfigManager.getInstance().getCustomApiObj("share_screenshot"),
                ConfigManager.getInstance().configuration.getNavTilte(position), "Share Clicked",
            )
            Unit
        }

        // Returns the zero-based line index of the text layout line that holds character offset
        // position.
        8 -> (target as SelectableInfo).textLayoutResult.getLineForOffset(position)

        9 -> {
            val state = target as TimePickerState
            // Writes only when the mode differs, so choosing the current selection again causes no
            // state write.
            if (!TimePickerSelectionMode.equals_impl0(position, state.selection_yecRtBI)) {
                state.setSelection_6_8s6DQ(position)
            }
            Unit
        }

        else -> {
            val state = target as PagerState
            // A negative position yields false without reading the current page, because &&
            // short-circuits.
            position >= 0 && state.getCurrentPage() == position
        }
    }
}
