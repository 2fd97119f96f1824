/*
 * Implements a layout measure block that sizes the node to the incoming constraints when both axes
 * are bounded and hands placement to ruler-aware placement blocks. The marker chooses between two
 * variants and is passed on to the bounds placement as 0 or 1.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints

class RulerMeasureLambda(
    val rulers: RectRulers,
    val marker: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        child: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // marker 0 measures the child itself when unbounded; other variants lay out at zero size then.
        when (marker) {
            0 -> {
                // Both axes must be bounded: with maximums of 400x300 the node takes 400x300, and
                // the unmeasured child is handed to RulerBoundsPlacement.
                if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                    val layoutWidth = constraints.maxWidth
                    val layoutHeight = constraints.maxHeight
                    return scope.layout(
                        layoutWidth,
                        layoutHeight,
                        placementBlock = RulerBoundsPlacement(rulers, layoutWidth, layoutHeight, child, 0)
                    )
                }
                // If either axis is unbounded, the node takes the child's measured size, so an
                // infinite maximum never becomes the layout size.
                val placeable = child.measure(constraints)
                val width = placeable.width
                val height = placeable.height
                return scope.layout(
                    width,
                    height,
                    placementBlock = RulerPlaceablePlacement(rulers, width, height, placeable)
                )
            }
            else -> {
                // Any nonzero marker, including a negative one, takes this branch and tags the
                // bounds placement with 1.
                if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                    val layoutWidth = constraints.maxWidth
                    val layoutHeight = constraints.maxHeight
                    return scope.layout(
                        layoutWidth,
                        layoutHeight,
                        placementBlock = RulerBoundsPlacement(rulers, layoutWidth, layoutHeight, child, 1)
                    )
                }
                return scope.layout(0, 0, placementBlock = MeasurableLambda(child, 28))
            }
        }
    }
}
