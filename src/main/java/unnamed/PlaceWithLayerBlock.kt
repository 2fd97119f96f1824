package unnamed

import androidx.compose.ui.graphics.d
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

/** Places the placeable at the origin using the layer block of [graphicsLayer]. */
class PlaceWithLayerBlock(
    val placeable: Placeable,
    val graphicsLayer: d,
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        // The placeable is always put at (0, 0); only the layer block taken from graphicsLayer
        // varies.
        with(scope) { placeable.placeWithLayer(0, 0, layerBlock = d.b(graphicsLayer)) }
    }
}
