/*
 * Measures the items of a short navigation bar, which always takes the full incoming maxWidth.
 * With a bounded width it splits the width evenly after a centered padding, grows the height to
 * the tallest item up to maxHeight, and widens items that need more room. With an unbounded width
 * each item is measured only at the bar's height. NavigationItemsPlacementBlock then places the
 * list using the shared padding reference.
 */
package unnamed

import androidx.compose.material3.ShortNavigationBarKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import kotlin.jvm.internal.Ref

class ShortNavigationBarMeasurePolicy() : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        var height = constraints.minHeight
        val size: Int = measurables.size
        // With no items the bar still takes maxWidth by minHeight and places nothing.
        if (size < 1) {
            return layout(width, height, placementBlock = EmptyPlacementBlock(7))
        }
        // The reference carries the padding adjusted below into the placement block. It stays 0
        // when the width is unbounded.
        val horizontalPadding = Ref.IntRef()
        val list: ArrayList<Placeable>
        if (!constraints.hasBoundedWidth) {
            list = ArrayList(measurables.size)
            for (index in 0 until measurables.size) {
                list.add(measurables.get(index).measure(constraints.constrain(Constraints.fixedHeight(height))))
            }
        } else {
            val containerWidth: Int = width / size
            horizontalPadding.element = ShortNavigationBarKt.`_access$calculateCenteredContentHorizontalPadding`(size, width)
            // Each item's share is the width left after padding on both sides. For example, width
            // 400 with 4 items and padding 20 gives (400 - 40) / 4 = 90, while containerWidth is
            // 100.
            val childWidth = (width - horizontalPadding.element * 2) / size
            for (index in 0 until measurables.size) {
                val maxIntrinsicHeight = measurables.get(index).maxIntrinsicHeight(childWidth)
                if (height < maxIntrinsicHeight) {
                    height = maxIntrinsicHeight.coerceAtMost(constraints.maxHeight)
                }
            }
            list = ArrayList(measurables.size)
            for (index in 0 until measurables.size) {
                val measurable: Measurable = measurables.get(index)
                val maxIntrinsicWidth = measurable.maxIntrinsicWidth(constraints.minHeight)
                val itemWidth: Int
                if (childWidth < maxIntrinsicWidth) {
                    itemWidth = maxIntrinsicWidth.coerceAtMost(containerWidth)
                    // An item wider than its share grows, but not past containerWidth, and reduces
                    // the shared padding by half the growth. For example, intrinsic width 96
                    // against a share of 90 takes 96 and lowers the padding by 3, and these
                    // reductions add up across items.
                    horizontalPadding.element -= (itemWidth - childWidth) / 2
                } else {
                    itemWidth = childWidth
                }
                list.add(measurable.measure(constraints.constrain(Constraints.fixed(itemWidth, height))))
            }
        }
        return layout(width, height, placementBlock = NavigationItemsPlacementBlock(horizontalPadding, list, 19))
    }
}
