/*
 * Places the contents of a subcomposed row during the placement pass. Items go left to right at
 * multiples of a shared width held in an IntRef, so that width must be set before placement runs.
 * Dividers are then subcomposed and pinned to the container's bottom edge. The indicator slot
 * comes last, stretched to a fixed indicatorWidth by containerHeight box at the origin.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

import java.util.ArrayList

import kotlin.jvm.internal.Ref

public class DividerLayoutPlacer (private val items: ArrayList<Placeable>, private val scope: SubcomposeMeasureScope, private val dividerContent: @Composable () -> Unit, private val itemWidthRef: Ref.IntRef, private val constraints: Constraints, private val containerHeight: Int, private val indicatorContent: Function3<Any?, Composer?, Int, Unit>, private val indicatorItems: ArrayList<*>, private val indicatorWidth: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(ps: Placeable.PlacementScope) {
        for (index in 0 until items.size) {
            // With a shared width of 100, item 2 lands at x = 200.
            with(ps) { items[index].placeRelative(x = itemWidthRef.element * index, y = 0) }
        }
        val dividers = scope.subcompose(SlotType.Divider, dividerContent)
        for (index in 0 until dividers.size) {
            // Dropping minHeight lets each divider keep its own height, so containerHeight minus
            // that height places it flush with the bottom.
            val divider = dividers[index].measure(constraints.copy(minHeight = 0))
            with(ps) { divider.placeRelative(x = 0, y = containerHeight - divider.height) }
        }
        // The indicator slot content is wrapped in a tracked composable lambda instance
        val indicators = scope.subcompose(SlotType.Indicator, composableLambdaInstance(1918742627, true, IndicatorComposable(indicatorContent, indicatorItems, 2)) as @Composable () -> Unit)
        for (indicator in indicators) {
            with(ps) { indicator.measure(Constraints.fixed(indicatorWidth, containerHeight)).placeRelative(x = 0, y = 0) }
        }
    }
}
