package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object EmptyMeasurePolicy : MeasurePolicy {
    /**
     * Returns a [MeasureResult] of the incoming minimum width and height
     * without placing anything.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Using the minimum constraints makes the node as small as allowed; with minWidth and
        // minHeight of 0 it has zero size.
        return layout(
            width = constraints.minWidth,
            height = constraints.minHeight
        ) {
            // Do not place anything
        }
    }
}
