/*
 * Measures a tab row made of three content slots: tabs, dividers and indicators. Each tab gets an
 * equal share of the maximum width, and the row height is the tallest tab's intrinsic height at
 * that share. The tab positions are computed and stored in the holder before any measuring. Then
 * tabs are measured at exactly that cell size, dividers with the incoming constraints, and
 * indicators at tab width. The placeables and the shared width are handed to TabRowPlaceAction for
 * placement.
 */
package unnamed

import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabPositionsHolder
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

internal class TabRowMeasurePolicy2(tabPositionsHolder: TabPositionsHolder) : MultiContentMeasurePolicy {
    val `$scope`: TabPositionsHolder = tabPositionsHolder

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        // The slots are read by fixed index, so three content lists are required, in the order
        // tabs, dividers, indicators.
        val tabMeasurables = measurables[0]
        val dividerMeasurables = measurables[1]
        val indicatorMeasurables = measurables[2]
        val layoutWidth = constraints.maxWidth
        val tabCount = tabMeasurables.size
        val tabWidth = Ref.IntRef()
        // With no tabs the width stays 0, which avoids dividing by zero. Integer division drops
        // the remainder: 1000 px across 3 tabs gives 333 px each, leaving 1 px unused at the end.
        if (tabCount > 0) {
            tabWidth.element = layoutWidth / tabCount
        }
        // Each tab's intrinsic height is taken at the shared width; with no tabs the height stays
        // 0.
        var maxTabHeight = 0
        for (j in tabMeasurables.indices) {
            maxTabHeight = max(tabMeasurables[j].maxIntrinsicHeight(tabWidth.element), maxTabHeight)
        }
        val layoutHeight = maxTabHeight
        val tabPositions = ArrayList<TabPosition>(tabCount)
        for (tabIndex in 0 until tabCount) {
            val tabMeasurable = tabMeasurables[tabIndex]
            // Content width is capped at the cell width. For example, 120 px of content in a 333
            // px cell uses 120 px.
            val tabContentWidth = min(
                tabMeasurable.maxIntrinsicWidth(layoutHeight),
                tabWidth.element
            )
            // Twice the horizontal text padding is subtracted from the content width, and any
            // result below 24.dp is raised to 24.dp.
            val contentWidth = maxOf(
                tabContentWidth.toDp() - HorizontalTextPadding * 2.0f,
                24.dp
            )
            // Each tab's left edge is its index times the cell width, so tab 2 of 333 px cells
            // starts at 666 px, converted to dp.
            tabPositions.add(
                TabPosition(
                    tabWidth.element.toDp() * tabIndex,
                    tabWidth.element.toDp(),
                    contentWidth
                )
            )
        }
        // Positions are published before measuring, so the holder has them ready before any
        // placement.
        `$scope`.setTabPositions(tabPositions)
        val tabPlaceables = ArrayList<Placeable>(tabMeasurables.size)
        for (index in tabMeasurables.indices) {
            // Every tab is measured at exactly the cell width and the row height, whatever its own
            // content size.
            tabPlaceables.add(
                tabMeasurables[index].measure(
                    constraints.copy(
                        minWidth = tabWidth.element,
                        maxWidth = tabWidth.element,
                        minHeight = layoutHeight,
                        maxHeight = layoutHeight
                    )
                )
            )
        }
        val dividerPlaceables = ArrayList<Placeable>(dividerMeasurables.size)
        for (i in dividerMeasurables.indices) {
            // Dividers keep the incoming width limits, with only the minimum height relaxed to 0.
            dividerPlaceables.add(
                dividerMeasurables[i].measure(
                    constraints.copy(minHeight = 0)
                )
            )
        }
        val indicatorPlaceables = ArrayList<Placeable>(indicatorMeasurables.size)
        for (index in indicatorMeasurables.indices) {
            // Indicators are fixed to the cell width and may be any height up to the row height.
            indicatorPlaceables.add(
                indicatorMeasurables[index].measure(
                    constraints.copy(
                        minWidth = tabWidth.element,
                        maxWidth = tabWidth.element,
                        minHeight = 0,
                        maxHeight = layoutHeight
                    )
                )
            )
        }
        // tabWidth is passed as the same IntRef, so the placement block reads the width computed
        // here.
        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = TabRowPlaceAction(tabPlaceables, dividerPlaceables, indicatorPlaceables, tabWidth, layoutHeight)
        )
    }
}
