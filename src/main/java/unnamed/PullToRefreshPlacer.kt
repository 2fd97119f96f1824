/*
 * Measure block for a pull-to-refresh indicator: measures the single child with the incoming
 * constraints, reports a layout exactly the child's size, and hands placement to
 * PullToRefreshPlacement together with the state, enabled flag, offsets and shape it was built
 * with.
 */
package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class PullToRefreshPlacer(
    val state: PullToRefreshState,
    val enabled: Boolean,
    val refreshOffset: Float,
    val thresholdOffset: Float,
    val indicatorShape: Shape
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        receiver: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable: Placeable = measurable.measure(constraints)

        // Size comes only from the child, so the offsets affect where it is placed, not how much
        // room it takes.
        return receiver.layout(
            placeable.width,
            placeable.height,
            placementBlock = PullToRefreshPlacement(
                placeable,
                state,
                enabled,
                refreshOffset,
                thresholdOffset,
                indicatorShape
            )
        )
    }
}
