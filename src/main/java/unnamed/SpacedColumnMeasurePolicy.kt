/*
 * Column layout where each spacing is measured from baseline to baseline rather than as a plain
 * gap. Children are measured with unbounded height, then each is pushed down so its first baseline
 * lands the requested distance below the previous child's last baseline. The width is the widest
 * child, and the height is the sum of all heights and gaps.
 */
package unnamed

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastFold
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.math.max

/**
 * Needs at least one entry per child. Entry i sets the distance to child i's first baseline,
 * measured from the top for the first child.
 */
internal class SpacedColumnMeasurePolicy(
    val spacings: List<Dp>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Height limits are lifted so each child keeps its natural height, and the column reports
        // the summed height itself.
        val adjustedConstraints = constraints.copy(
            minHeight = 0,
            maxHeight = Constraints.Infinity,
        )
        val placeables = measurables.fastFold(
            initial = ArrayList<Placeable>(measurables.size),
            operation = { acc: ArrayList<Placeable>, el: Measurable ->
                acc += el.measure(constraints = adjustedConstraints)
                acc
            },
        )
        val maxWidth = placeables.fastFold(
            initial = 0,
            operation = { acc: Int, el: Placeable ->
                max(a = acc, b = el.width)
            },
        )
        val itemCount = placeables.size
        val gapsLocations = IntArray(size = itemCount)
        var currentLocation = 0
        for (itemIndex in 0 until itemCount) {
            val item = placeables[itemIndex]
            val baseline = item[FirstBaseline]
            val previousItemAfterSpacing = placeables.getOrNull(index = itemIndex - 1)
            // Distance from the previous child's last baseline to its bottom edge, or zero for the
            // first child.
            val previousItemBelowBaseline = (previousItemAfterSpacing?.height?.minus(previousItemAfterSpacing[LastBaseline]) ?: 0)
            // Example: 24dp rounding to 24px, a first baseline at 16px and 6px below the previous
            // baseline give a gap of 2px. When the text alone exceeds the target, the gap clamps
            // to 0 instead of going negative.
            val spacing = max(
                a = 0,
                b = spacings[itemIndex].roundToPx() - baseline - previousItemBelowBaseline,
            )
            // Each child's y is the running total so far plus its own gap.
            gapsLocations[itemIndex] = spacing + currentLocation
            currentLocation += item.height + spacing
        }
        return layout(width = maxWidth, height = currentLocation) {
            placeables.fastForEachIndexed { index, placeable ->
                placeable.place(x = 0, y = gapsLocations[index])
            }
        }
    }
}
