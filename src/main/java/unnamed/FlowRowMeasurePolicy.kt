/*
 * Lays children out left to right, starting a new line whenever the next child plus the horizontal
 * gap would pass the parent's max width. measure owns the working lists and the Ref.IntRef
 * counters, and flushLine updates them when a line is finished. flushLine stores the line's
 * placeables, height and top y, moves the shared y offset down, and resets the per-line counters.
 * After the loop, the last partial line is flushed too. The lines and y positions then go to
 * FlowRowLayoutBlock for placement.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.Ref

// Flow-row measure policy that wraps children onto multiple lines while respecting the parent's
// width.
class FlowRowMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
) : MeasurePolicy {

    companion object {
        // Helper that flushes the current line into the accumulated line state.
        @JvmStatic
        fun flushLine(
            lines: ArrayList<List<Placeable>>,
            yOffset: Ref.IntRef,
            scope: MeasureScope,
            verticalSpacing: Float,
            currentLine: ArrayList<Placeable>,
            lineHeights: ArrayList<Int>,
            lineHeight: Ref.IntRef,
            yPositions: ArrayList<Int>,
            currentRowWidth: Ref.IntRef,
            currentItemInRow: Ref.IntRef,
        ) {
            if (lines.isNotEmpty()) {
                // The vertical gap is added only before lines after the first, so there is no gap
                // above the first line. Example: line heights 40 and 30 with a 10 px gap give y
                // positions 0 and 50.
                yOffset.element += with(scope) { Dp(verticalSpacing).roundToPx() }
            }
            lines.add(currentLine.toList())
            lineHeights.add(lineHeight.element)
            yPositions.add(yOffset.element)
            yOffset.element += lineHeight.element
            // currentItemInRow holds the finished line's width, inner gaps included, so this keeps
            // the widest line seen so far.
            currentRowWidth.element = Math.max(currentRowWidth.element, currentItemInRow.element)
            currentLine.clear()
            currentItemInRow.element = 0
            lineHeight.element = 0
        }
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val lines = ArrayList<List<Placeable>>()
        val lineHeights = ArrayList<Int>()
        val yPositions = ArrayList<Int>()
        val yOffset = Ref.IntRef()
        val currentLine = ArrayList<Placeable>()
        val currentRowWidth = Ref.IntRef()
        val currentItemInRow = Ref.IntRef()
        val lineHeightTemp = Ref.IntRef()
        val horizontalSpacingPx = Dp(horizontalSpacing).roundToPx()
        // Children get only the parent's max width. Their minimum size is zero and their height is
        // unbounded, so each child picks its own size.
        val childConstraints = Constraints(maxWidth = constraints.maxWidth)
        val size = measurables.size
        for (i in 0 until size) {
            val placeable = measurables[i].measure(childConstraints)
            if (!currentLine.isEmpty()) {
                val currentX = currentItemInRow.element + horizontalSpacingPx
                // Example: maxWidth 300, line width 200, gap 8 and a child 100 wide give 100 + 208
                // = 308, which is over 300, so the line is flushed first. A child on an empty line
                // is never moved, even if it is wider than maxWidth.
                if (placeable.width + currentX > constraints.maxWidth) {
                    flushLine(lines, yOffset, this, verticalSpacing, currentLine, lineHeights,
                        lineHeightTemp, yPositions, currentRowWidth, currentItemInRow)
                }
            }
            // After a flush the line is empty, so no leading gap goes before its first child.
            if (currentLine.isNotEmpty()) currentItemInRow.element += horizontalSpacingPx
            currentLine.add(placeable)
            currentItemInRow.element = placeable.width + currentItemInRow.element
            lineHeightTemp.element = Math.max(lineHeightTemp.element, placeable.height)
        }
        if (currentLine.isNotEmpty()) {
            flushLine(lines, yOffset, this, verticalSpacing, currentLine, lineHeights,
                lineHeightTemp, yPositions, currentRowWidth, currentItemInRow)
        }
        // With a bounded parent the layout takes the full max width. When the width is unbounded,
        // it takes the widest line, but no less than minWidth.
        val finalWidth = if (constraints.maxWidth != Integer.MAX_VALUE) constraints.maxWidth else
            Math.max(currentRowWidth.element, constraints.minWidth)
        // After the last flush, yOffset equals all line heights plus the gaps. With no children it
        // stays 0, so the height becomes minHeight.
        val layoutHeight = Math.max(yOffset.element, constraints.minHeight)
        return layout(finalWidth, layoutHeight,
            placementBlock = FlowRowLayoutBlock(lines, this, horizontalSpacing, finalWidth, yPositions))
    }
}
