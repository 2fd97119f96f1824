/*
 * Measures a tab's text child when content is set and its icon child when indicator is set,
 * finding each by layout id. The tab is as wide as the wider child and as tall as the larger of a
 * minimum height and the stacked child heights plus a baseline gap. Placement is left to
 * TabContentPlacement, which gets the measured children, sizes and text baselines.
 */
package unnamed

import androidx.compose.material3.IconDistanceFromBaseline
import androidx.compose.material3.LargeTabHeight
import androidx.compose.material3.SmallTabHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastFirst

private class TabMeasurePolicy(
    private val content: (@Composable () -> Unit)?,
    private val indicator: (@Composable () -> Unit)?
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // minHeight 0 lets the text keep its natural height; fastFirst throws if content is set
        // but no child has id text.
        val textPlaceable: Placeable? = content?.let {
            measurables.fastFirst { it.layoutId == "text" }
                .measure(constraints.copy(minHeight = 0))
        }
        val iconPlaceable: Placeable? = indicator?.let {
            measurables.fastFirst { it.layoutId == "icon" }.measure(constraints)
        }

        // Example: text 120px wide and icon 48px wide gives 120; with neither child the width is
        // 0.
        val contentWidth = maxOf(textPlaceable?.width ?: 0, iconPlaceable?.width ?: 0)

        // Tabs showing both text and icon get the larger minimum height
        val tabRowHeight = if (textPlaceable != null && iconPlaceable != null) {
            LargeTabHeight.roundToPx()
        } else {
            SmallTabHeight.roundToPx()
        }
        val contentHeight = (textPlaceable?.height ?: 0) + (iconPlaceable?.height ?: 0)
        // Example: a 48px minimum with 20px of content and a 14px gap gives max(48, 34) = 48; 40px
        // of content gives 54.
        val tabHeight = maxOf(tabRowHeight, contentHeight + IconDistanceFromBaseline.roundToPx())

        // Both baselines are null when there is no text; they come from the text alone.
        val firstBaseline = textPlaceable?.get(FirstBaseline)
        val lastBaseline = textPlaceable?.get(LastBaseline)

        return layout(
            contentWidth,
            tabHeight,
            placementBlock = TabContentPlacement(textPlaceable, iconPlaceable, this, contentWidth, tabHeight, firstBaseline, lastBaseline, 0)
        )
    }
}
