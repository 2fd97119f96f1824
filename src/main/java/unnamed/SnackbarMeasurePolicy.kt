/*
 * Measures a snackbar's two children, tagged by layoutId "action" and "text", and returns a layout
 * as wide as the maximum width. The action is measured first with the incoming constraints, and
 * the text is then measured in the width the action leaves over. The text's first and last
 * baselines pick a one-line or a multi-line arrangement, which sets the height and the vertical
 * offsets of both children. The placeables and offsets then go to SnackbarPlacement, which
 * positions them at placement time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material.HeightToFirstLine
import androidx.compose.material.SnackbarMinHeightOneLine
import androidx.compose.material.SnackbarMinHeightTwoLines
import androidx.compose.material.TextEndExtraSpacing
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * Lays out a snackbar's "text" and "action" children side by side.
 */
class SnackbarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Stays 0 unless a branch below sets it, as in a one-line layout whose action has no first
        // baseline.
        var actionOffsetY = 0
        for (measurable in measurables) {
            if (measurable.layoutId == "action") {
                val placeableMeasure = measurable.measure(constraints)
                // Example: maxWidth 400, action width 100 and a spacing of 24 px leave 276 for the
                // text; the result is never below minWidth.
                val width = (constraints.maxWidth - placeableMeasure.width - TextEndExtraSpacing.roundToPx())
                    .coerceAtLeast(constraints.minWidth)
                for (measurable2 in measurables) {
                    if (measurable2.layoutId == "text") {
                        // minHeight is cleared so the text may be shorter than the snackbar.
                        val placeableMeasure2 = measurable2.measure(constraints.copy(maxWidth = width, minHeight = 0))
                        val firstBaseline = placeableMeasure2[FirstBaseline]
                        val lastBaseline = placeableMeasure2[LastBaseline]
                        // Single line when both baselines agree or one of them is missing
                        val isOneLine = firstBaseline == lastBaseline ||
                            firstBaseline == Int.MIN_VALUE || lastBaseline == Int.MIN_VALUE
                        // Horizontal position of the action, flush with the right edge: 400 − 100
                        // = 300 in the example above.
                        val width2 = constraints.maxWidth - placeableMeasure.width
                        val height: Int
                        val textOffsetY: Int
                        if (isOneLine) {
                            // The one-line height comes from the minimum and the action's height,
                            // not the text's height.
                            height = Math.max(SnackbarMinHeightOneLine.roundToPx(), placeableMeasure.height)
                            textOffsetY = GeneralUtils.verticalCenterOffset(placeableMeasure2, height, 2)
                            val actionFirstBaseline = placeableMeasure[FirstBaseline]
                            if (actionFirstBaseline != Int.MIN_VALUE) {
                                // Lines up the action's first baseline with the text's: text
                                // baseline 14 moved down 10, action baseline 20, gives an offset
                                // of 4.
                                actionOffsetY = firstBaseline + textOffsetY - actionFirstBaseline
                            }
                        } else {
                            // Moves the text so its first baseline lands at HeightToFirstLine.
                            textOffsetY = HeightToFirstLine.roundToPx() - firstBaseline
                            height = Math.max(SnackbarMinHeightTwoLines.roundToPx(), placeableMeasure2.height + textOffsetY)
                            actionOffsetY = GeneralUtils.verticalCenterOffset(placeableMeasure, height, 2)
                        }
                        return layout(
                            constraints.maxWidth,
                            height,
                            placementBlock = SnackbarPlacement(placeableMeasure2, textOffsetY, placeableMeasure, width2, actionOffsetY)
                                as Placeable.PlacementScope.() -> Unit,
                        )
                    }
                }
                // Reached when an action child exists but no child has the text id.
                throw GeneralUtils.noSuchElement("Collection contains no element matching the predicate.")
            }
        }
        // Reached when no child has the action id.
        throw GeneralUtils.noSuchElement("Collection contains no element matching the predicate.")
    }
}
