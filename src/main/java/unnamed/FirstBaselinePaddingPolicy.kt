/*
 * Measures one child so that its first text baseline sits a fixed dp distance below the top, and
 * grows the box to fit. The child is measured once with the minimum height dropped. Its
 * first-baseline line is read, and from it the vertical position and box height are computed. The
 * box width follows the child. A child with no baseline is centred vertically instead.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

// firstBaselineOffset holds a dp value: the distance from the top to the first baseline.
class FirstBaselinePaddingPolicy(@JvmField val firstBaselineOffset: Float) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first child is used, and an empty list throws. Zeroing minHeight lets the child
        // stay short, because the minimum is applied to the box height below.
        val placeable = measurables[0].measure(constraints.copy(minHeight = 0))
        val firstBaseline = placeable[FirstBaseline]

        val height: Int
        val placeableY: Int

        if (firstBaseline != AlignmentLine.Unspecified) {
            // Example: an offset of 24 dp at density 2 gives 48 px, and a baseline 30 px down
            // makes topOffset 18. The child is placed at y 18, so a 40 px child needs 58 px, or
            // minHeight if that is larger.
            val topOffset = Dp(firstBaselineOffset).roundToPx() - firstBaseline
            placeableY = topOffset
            height = max(constraints.minHeight, placeable.height + topOffset)
        } else {
            height = max(constraints.minHeight, placeable.height)
            // Centring a zero size in a space of the spare height yields about half of it. For
            // example, height 100 and a 60 px child place the child at y 20.
            placeableY = Alignment.Center.align(
                size = IntSize.Zero,
                space = IntSize(
                    width = 0,
                    height = height - placeable.height
                ),
                layoutDirection = layoutDirection
            ).y
        }

        return layout(
            width = placeable.width,
            height = height,
            placementBlock = PlacementLambda(placeable, placeableY, 6)
        )
    }
}
