/*
 * Places the items of one line of a flow layout, from lineStartIndex up to but not including
 * lineEndIndex. Each item gets its main-axis position from mainAxisPositions and its cross-axis
 * position from the policy plus the offset for this line.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class FlowLinePlacementBlock(val crossAxisOffset: IntArray?, val lineIndex: Int, val lineStartIndex: Int, val lineEndIndex: Int, val placeables: Array<Placeable>, val flowMeasurePolicy: FlowLineMeasurePolicy, val crossAxisSize: Int, val layoutDirection: LayoutDirection, val crossAxisSpacing: Int, val mainAxisPositions: IntArray): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // With no offsets array every line uses offset 0. Otherwise lineIndex must fall inside
        // that array.
        val offset = if (crossAxisOffset != null) crossAxisOffset.get(lineIndex) else 0
        for (index in lineStartIndex until lineEndIndex) {
            val placeable = placeables.get(index)
            val crossAxisPosition = flowMeasurePolicy.getCrossAxisPosition(placeable, crossAxisSize, layoutDirection, crossAxisSpacing) + offset
            with(placementScope) {
                if (flowMeasurePolicy.isHorizontal) {
                    // mainAxisPositions is indexed relative to the line start, so its first entry
                    // belongs to placeable lineStartIndex. A horizontal flow puts the main axis on
                    // x, and a vertical flow swaps x and y.
                    placeable.place(mainAxisPositions.get(index - lineStartIndex), crossAxisPosition)
                } else {
                    placeable.place(crossAxisPosition, mainAxisPositions.get(index - lineStartIndex))
                }
            }
        }
    }
}
