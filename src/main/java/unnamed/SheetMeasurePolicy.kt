/*
 * Measures a four-slot sheet layout and hands placement to SheetLayoutPlacement. Slots are taken
 * by position in the measurable list. The layout always reports the full maximum width and height
 * of its constraints. The bottom content is measured after the first slot because its height limit
 * depends on that slot's measured height.
 */
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

class SheetMeasurePolicy(val sheetState: SheetState, val expandCallback: () -> Unit) : MultiContentMeasurePolicy {
    override fun `measure-3p2s80s`(measureScope: MeasureScope, list: List<List<Measurable>>, constraints: Long): MeasureResult {
        val scrimMeasurables = list[0]
        val bottomContentMeasurables = list[1]
        val routeContentMeasurables = list[2]
        val handleMeasurables = list[3]

        val maxWidth = Constraints.`getMaxWidth-impl`(constraints)
        val maxHeight = Constraints.`getMaxHeight-impl`(constraints)
        val looseConstraints = Constraints.`copy-Zbe2FdA$default`(constraints, 0, 0, 0, 0, 10, null)

        val routePlaceables = routeContentMeasurables.map { it.`measure-BRTryo0`(looseConstraints) }

        val scrimPlaceables = scrimMeasurables.map { it.`measure-BRTryo0`(looseConstraints) }
        // An empty first slot gives 0, which leaves the full height to the bottom content.
        val maxScrimHeight = scrimPlaceables.maxOfOrNull { it.height } ?: 0

        // The bottom content gets the height that the tallest first-slot placeable leaves
        val tightHeightConstraints = Constraints.`copy-Zbe2FdA$default`(looseConstraints, 0, 0, 0, maxHeight - maxScrimHeight, 7, null)
        // For example, a maximum height of 2000 with a tallest first-slot placeable of 300 limits
        // the bottom content to 1700.
        val bottomPlaceables = bottomContentMeasurables.map { it.`measure-BRTryo0`(tightHeightConstraints) }

        val handlePlaceables = handleMeasurables.map { it.`measure-BRTryo0`(looseConstraints) }

        // All placeables and both sizes go to the placement block, which also receives the sheet
        // state and the expand callback.
        return measureScope.layout(
            maxWidth,
            maxHeight,
            placementBlock = SheetLayoutPlacement(
                routePlaceables,
                maxWidth,
                handlePlaceables,
                sheetState,
                expandCallback,
                maxHeight,
                bottomPlaceables,
                scrimPlaceables,
                maxScrimHeight
            )
        )
    }
}
