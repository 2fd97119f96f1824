/*
 * Places a tab row's content in one layout pass and then asks indicatorPainter to scroll. Leading
 * placeables are laid out left to right starting at initialOffset, and the running total is kept
 * in the shared cumulativeWidth reference. Tab placeables are centred on the selected tab's width
 * and bottom-aligned, and scrollToTab runs only after all placement.
 */
package unnamed

import androidx.compose.material3.TabPosition
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.max

class TabIndicatorPlacementAction(
    private val cumulativeWidth: Ref.FloatRef,
    private val initialOffset: Float,
    private val leadingPlaceables: ArrayList<Placeable>,
    private val tabPlaceables: ArrayList<Placeable>,
    private val indicatorPainter: ScrollAnimationHost,
    private val measureScope: MeasureScope,
    private val tabIndex: Int,
    private val tabPositions: ArrayList<TabPosition>,
    private val selectedIndex: Int,
    private val containerHeight: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The reset stops a repeated pass from adding onto the previous total. With offset 0 and
        // widths of 90 and 120 dp, items land at 0 and 90 dp, leaving 210.
        cumulativeWidth.element = initialOffset
        for ((index, placeable) in leadingPlaceables.withIndex()) {
            with(scope) {
                placeable.placeRelative(
                    cumulativeWidth.element.dp.roundToPx(),
                    0
                )
            }
            // tabPositions needs an entry for each leading placeable, because widths are read by
            // the same index.
            cumulativeWidth.element = (cumulativeWidth.element + tabPositions[index].width.value)
        }
        for (placeable in tabPlaceables) {
            with(scope) {
                // x uses only the selected tab's width, not its left edge. A 100 px tab and a 40
                // px placeable give x = 30, and a wider placeable is clamped to 0.
                placeable.placeRelative(
                    max(
                        0,
                        (
                            tabPositions[selectedIndex].width.roundToPx() - placeable.width) / 2,
                    ),
                    containerHeight - placeable.height,
                )
            }
        }
        indicatorPainter.scrollToTab(
            measureScope = measureScope,
            currentTabIndex = tabIndex,
            tabPositions = tabPositions,
            nextTabIndex = selectedIndex,
        )
    }
}
