/*
 * Centers the selected tab in a horizontally scrolling tab row by launching an animated scroll in
 * coroutineScope. The last handled index is remembered, so repeated calls with the same index
 * start no new scroll.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabScrollController(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
    private val animationSpec: FiniteAnimationSpec<Float>
) {
    private var selectedTab: Int? = null

    fun scrollToTab(density: Density, hPadding: Int, tabPositions: ArrayList<TabPosition>, selectedTabIndex: Int) {
        if (selectedTab == null || selectedTab != selectedTabIndex) {
            selectedTab = selectedTabIndex
            // The index is remembered before this check, so an out-of-range index is not tried
            // again until another index comes. An empty list also returns here, before last()
            // could throw.
            val tabPosition = tabPositions.getOrNull(selectedTabIndex) ?: return
            val totalTabRowWidth = with(density) { tabPositions.last().right.roundToPx() } + hPadding
            val visibleWidth = totalTabRowWidth - scrollState.maxValue
            val tabOffset = with(density) { tabPosition.left.roundToPx() }
            // At density 1, a last right edge of 500dp plus 32 padding gives 532. A maxValue of
            // 232 leaves 300 visible, so a tab at 200 that is 100 wide needs 200 - (150 - 50) =
            // 100.
            val scrollAmount = tabOffset - (visibleWidth / 2 - with(density) { tabPosition.width.roundToPx() } / 2)
            // The upper bound works out to maxValue, floored at 0.
            val targetOffset = scrollAmount.coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
            if (scrollState.value != targetOffset) {
                coroutineScope.launch {
                    scrollState.animateScrollTo(targetOffset, animationSpec)
                }
            }
        }
    }
}
