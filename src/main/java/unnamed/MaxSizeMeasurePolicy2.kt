/*
 * Ignores the children when sizing and reports a layout exactly as large as the incoming max width
 * and max height. Every measure pass reuses one placement block, built once from
 * ComposeSwitchFunction1 with selector 11.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Measure policy that occupies the full constraints size.
object MaxSizeMeasurePolicy2 : MeasurePolicy {
    private val placementBlock: (Placeable.PlacementScope) -> Unit = ComposeSwitchFunction1(11)

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        return layout(constraints.maxWidth, constraints.maxHeight, placementBlock = placementBlock)
    }
}
