/*
 * Measure policy for a tab with optional text and icon children, found by the layout ids "text"
 * and "icon". The tab is as wide as the wider child and gets the taller fixed height when both
 * children are present. Both placeables, both text baselines and the size then go to a placement
 * block.
 */
package unnamed

import androidx.compose.material.LargeTabHeight
import androidx.compose.material.SmallTabHeight
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastFirst

class TabMeasurePolicy2(
    val textContent: Function2<*, *, *>?,
    val iconContent: Function2<*, *, *>?
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Measure the text composable with no minimum height.
        val text = if (textContent != null) {
            // fastFirst throws if no child has the id, so a non-null text lambda requires a child
            // tagged "text".
            measurables.fastFirst { it.layoutId == "text" }.measure(
                constraints.copy(minHeight = 0)
            )
        } else {
            null
        }
        // Measure the icon composable with the incoming constraints.
        val icon = if (iconContent != null) {
            measurables.fastFirst { it.layoutId == "icon" }.measure(constraints)
        } else {
            null
        }
        // A missing child counts as zero width; for example, text 80 px wide and no icon gives a
        // width of 80.
        val tabWidth = maxOf(text?.width ?: 0, icon?.width ?: 0)
        // If both icon and text are in the tab, the tab should be taller.
        val needLargeTab = text != null && icon != null
        val tabHeight = if (needLargeTab) LargeTabHeight.roundToPx() else SmallTabHeight.roundToPx()
        val firstTextBaseline = text?.get(FirstBaseline)
        val lastTextBaseline = text?.get(LastBaseline)

        return layout(
            tabWidth,
            tabHeight,
            placementBlock = TabPlacementBlock(text, icon, this, tabWidth, tabHeight, firstTextBaseline, lastTextBaseline, 1)
        )
    }
}
