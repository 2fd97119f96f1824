/*
 * Places a measured child using offsets taken from a resolved style. Each axis uses the left or
 * top offset unless only right or bottom is set. In that case the position is measured back from
 * the maximum constraint. If the resolved flags have the 4 bit set, the child is placed with the
 * node's layer block; otherwise it is placed plainly.
 */
package unnamed

import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class StyleOffsetPlacement(
    private val styleNode: StyleOuterNode,
    private val constraints: Long,
    private val placeable: Placeable,
    private val rightOffset: Float,
    private val leftOffset: Float,
    private val bottomOffset: Float,
    private val topOffset: Float,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) = scope.run {
        val animated = styleNode.resolveAnimatedStyleFor(8)

        // Anchor to the right edge only when right is set and left is not.
        val x = if (animated.right.isNaN() || !animated.left.isNaN()) {
            Math.round(leftOffset)
        } else {
            scope.let {
                val constraints = Constraints(constraints)
                // For example, maxWidth 300, child width 100 and rightOffset 20.4, which rounds to
                // 20, give x = 180.
                constraints.maxWidth - placeable.width - Math.round(rightOffset)
            }
        }

        // Anchor to the bottom edge only when bottom is set and top is not.
        val y = if (animated.bottom.isNaN() || !animated.top.isNaN()) {
            Math.round(topOffset)
        } else {
            scope.let {
                val constraints = Constraints(constraints)
                constraints.maxHeight - placeable.height - Math.round(bottomOffset)
            }
        }

        if (animated.flags and 4 != 0) {
            placeable.placeWithLayer(x, y, 0f, styleNode.layerBlockNonNull)
        } else {
            placeable.place(x, y)
        }
    }
}
