/*
 * Layout modifier node that measures its child with the incoming constraints, reports the child's
 * own width and height, and places it shifted by an offset. placeWithOffset computes that offset
 * from a lambda, using the placement scope as the Density, so the offset is read while placing
 * rather than while measuring. updateOffset swaps the lambda or the RTL flag and asks only for a
 * new placement pass, since the size never depends on the offset.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetModifierNode(
    private var offset: (Density) -> IntOffset, private var rtlAware: Boolean
) : Modifier.Node(), LayoutModifierNode {
    /**
     * False so that invalidation is left to updateOffset, which requests placement only when
     * something actually changed.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlacementBlock(this@OffsetModifierNode, placeable, 17)
        )
    }

    companion object {
        @JvmStatic
        fun placeWithOffset(
            node: OffsetModifierNode,
            placeable: Placeable,
            scope: Placeable.PlacementScope
        ) {
            val offset =
                node.offset(scope)
            // placeRelativeWithLayer mirrors x in right-to-left layouts, so an offset of (8, 0)
            // moves the child left there; placeWithLayer uses x as given in both directions.
            if (node.rtlAware) {
                val x = offset.x
                val y = offset.y
                with(scope) { placeable.placeRelativeWithLayer(x, y) }
            } else {
                val x2 = offset.x
                val y2 = offset.y
                with(scope) { placeable.placeWithLayer(x2, y2) }
            }
        }
    }

    fun updateOffset(
        offset: (Density) -> IntOffset,
        rtlAware: Boolean
    ) {
        // The lambda is compared by identity, so a new instance with the same body still
        // invalidates placement, while the same instance with an unchanged flag does nothing.
        if (this.offset !== offset || this.rtlAware != rtlAware) {
            invalidatePlacement()
        }
        this.offset = offset
        this.rtlAware = rtlAware
    }
}
