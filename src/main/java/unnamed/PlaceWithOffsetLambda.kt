/*
 * Placement block that puts a measured placeable at the sum of two offsets, drawn on a graphics
 * layer that layerBlock configures.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntOffset

class PlaceWithOffsetLambda(
    private val placeable: Placeable,
    private val currentOffset: IntOffset,
    private val offset: IntOffset,
    private val layerBlock: GraphicsLayerScope.() -> Unit
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        // The offsets are added per axis: a current offset of (10, 4) plus an offset of (3, -2)
        // places the content at (13, 2).
        val x = currentOffset.component1() + offset.component1()
        val y = currentOffset.component2() + offset.component2()
        with(scope) {
            // A zIndex of 0 keeps the default drawing order among siblings.
            placeable.placeWithLayer(x, y, 0.0f, layerBlock)
        }
    }
}
