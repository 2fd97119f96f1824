/*
 * Measure policy that sizes the layout only from fixed constraints and never measures its
 * children.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object FixedConstraintsMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fixed width of 1080 gives 1080, while a bounded but non-fixed width such as 0..1080
        // gives 0; height follows the same rule. Placement is left to MultiCaseFunction1(14).
        val width = if (constraints.hasFixedWidth) constraints.maxWidth else 0
        val height = if (constraints.hasFixedHeight) constraints.maxHeight else 0
        return layout(
            width,
            height,
            placementBlock = MultiCaseFunction1(14),
        )
    }
}
