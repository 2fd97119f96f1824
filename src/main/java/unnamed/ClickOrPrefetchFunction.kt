package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * kind picks the behaviour: 0 from the click constructor, 1 from the prefetch one. The shared
 * fields hold different types for each kind.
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

    // Lazy grid prefetch: collects item sizes and reports them once every item is prefetched
    constructor(
        c: ArrayList<Int>?,
        d: Ref.IntRef,
        e: List<*>,
        f: ((LazyGridPrefetchResultScopeImpl) -> Unit)?,
        b: Int,
        g: LazyGridMeasureResult,
    ) : this(1, b, c, d, e, f, g)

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
        // Lazy grid prefetch: sums the placeable sizes along the main axis
        else -> {
            @Suppress("UNCHECKED_CAST")
            val arrayList = primary as ArrayList<Int>?
            val ref = counter as Ref.IntRef
            val list = secondary as List<*>
            @Suppress("UNCHECKED_CAST")
            val function = callback as ((LazyGridPrefetchResultScopeImpl) -> Unit)?
            val result = extra as LazyGridMeasureResult
            val scope = o as LazyLayoutPrefetchState.PrefetchResultScope
            var size = 0
            for (placeableIndex in 0 until scope.placeablesCount) {
                // Sizes add up along the main axis. In a vertical grid, placeables 100 and 120
                // high give 220.
                size += if (result.orientation == Orientation.Vertical) {
                    scope.getSize(placeableIndex).height
                } else {
                    scope.getSize(placeableIndex).width
                }
            }
            arrayList?.add(size)
            // ref counts reported items. On the call where it equals list.size the callback gets
            // every collected size and ref is not incremented. If arrayList is null, nothing is
            // reported.
            if (ref.element == list.size) {
                arrayList?.let { function?.invoke(LazyGridPrefetchResultScopeImpl(slotIndex, it)) }
            } else {
                ref.element++
            }
            Unit
        }
    }
}
