/*
 * Measure policy that always reports the full maximum constraint size. It places each child
 * measured by measureWithTextRangeMeasureConstraints at the offset paired with it, and
 * shouldMeasureLinks is passed on to that helper.
 */
package unnamed

import androidx.compose.foundation.text.measureWithTextRangeMeasureConstraints
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastForEach

internal class LinkMeasurePolicy(private val shouldMeasureLinks: () -> Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = layout(constraints.maxWidth, constraints.maxHeight) {
        // A null result from the helper leaves the layout with no children placed.
        measurables.measureWithTextRangeMeasureConstraints(shouldMeasureLinks)?.fastForEach {
            val (placeable, origin) = it
            // The offset provider is only called during placement. A missing provider puts the
            // child at the top-left corner.
            placeable.place((origin?.invoke() ?: IntOffset.Zero))
        }
    }
}
