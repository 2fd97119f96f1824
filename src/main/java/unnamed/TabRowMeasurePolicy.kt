/*
 * Measures a row of tabs plus selection content shown under the selected tab. Tabs are measured at
 * one shared height, their dp positions are published to tabPositionsScope, and only then is the
 * selection content sized from the selected tab's content width. Placement lays the tabs out after
 * the padding, bottom-aligns the selection and then asks tabContent to scroll to the selected tab.
 */
package unnamed

import androidx.collection.MutableIntList
import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

private class TabRowMeasurePolicy(
    private val horizontalPadding: Float,
    private val minTabWidth: Float,
    private val tabPositionsScope: `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`,
    private val selectedTabIndex: Int,
    private val tabContent: ScrollAnimationHost,
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        // The first slot holds the tabs and the second the selection content, so both lists must
        // be present.
        val tabMeasurables = measurables[0]
        val selectionMeasurables = measurables[1]
        val horizontalPaddingDp = horizontalPadding.dp
        val horizontalPaddingPx = horizontalPaddingDp.roundToPx()
        // Row height is the tallest tab's max intrinsic height, or 0 with no tabs, and every tab
        // is then forced to exactly this height.
        val tabRowHeight = tabMeasurables.fold(0) { acc, m -> max(acc, m.maxIntrinsicHeight(Int.MAX_VALUE)) }
        var tabRowWidth = horizontalPaddingPx * 2
        val tabConstraints =
            constraints.copy(
                minWidth = minTabWidth.dp.roundToPx(),
                minHeight = tabRowHeight,
                maxHeight = tabRowHeight,
            )
        val tabPlaceables =
            tabMeasurables.map { it.measure(tabConstraints) }

        val selectionHelperTabs =
            tabMeasurables.fold(MutableIntList()) { acc, m -> acc.add(m.maxIntrinsicWidth(Int.MAX_VALUE)); acc }

        var left = horizontalPadding
        val tabPositions =
            ArrayList<TabPosition>(tabMeasurables.size).apply {
                tabMeasurables.forEachIndexed { i, _ ->
                    val tabWidth =
                        maxOf(minTabWidth.dp, tabPlaceables[i].width.toDp())
                    // Example at density 1 with padding 16, minTabWidth 90 and tabs measured 90
                    // and 120 wide: lefts are 16 and 106, and the row width is 32 + 90 + 120 =
                    // 242.
                    tabRowWidth += tabWidth.roundToPx()

                    val contentWidth =
                        selectionHelperTabs[i].toDp() - (HorizontalTextPadding * 2)
                    // Content width is the tab's intrinsic width less the text padding on both
                    // sides, never under 24dp.
                    val measuredContentWidth = maxOf(contentWidth, 24.dp)

                    add(
                        TabPosition(
                            left.dp,
                            tabWidth,
                            measuredContentWidth,
                        )
                    )
                    left += tabWidth.value
                }
            }
        tabPositionsScope.setTabPositions(tabPositions)

        // selectedTabIndex must index an existing tab or this lookup throws; the selection may be
        // no wider than that tab's content width.
        val selectionConstraints =
            constraints.copy(
                minWidth = 0,
                maxWidth = tabPositions[selectedTabIndex].contentWidth.roundToPx(),
                minHeight = 0,
                maxHeight = tabRowHeight,
            )
        val selectionPlaceables =
            selectionMeasurables.map { it.measure(selectionConstraints) }
        val layoutWidth = tabRowWidth

        return layout(layoutWidth, tabRowHeight) {
            left = horizontalPadding
            tabPlaceables.forEachIndexed { i, placeable ->
                placeable.placeRelative(left.dp.roundToPx(), 0)
                left += tabPositions[i].width.value
            }
            // Selection content sits at the selected tab's left edge, bottom-aligned to the row.
            selectionPlaceables.forEach { placeable ->
                placeable.placeRelative(
                    tabPositions[selectedTabIndex].left.roundToPx(),
                    tabRowHeight - placeable.height,
                )
            }
            // Once everything is placed, the row scrolls the selected tab into view.
            tabContent.scrollToTab(this@measure, horizontalPaddingPx, tabPositions, selectedTabIndex)
        }
    }
}
