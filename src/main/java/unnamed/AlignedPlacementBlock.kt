package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class AlignedPlacementBlock(
    private val boxState: BoxMeasurePolicyHolder,
    private val placeable: Placeable,
    private val parentSize: IntSize,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val alignment = boxState.measurePolicy().contentAlignment
        val size = IntSize(placeable.width, placeable.height)
        // Position is computed for Ltr and placed relatively, so it is mirrored in
        // right-to-left layouts.
        val position = alignment.align(size, parentSize, LayoutDirection.Ltr)
        with(scope) { placeable.placeRelative(position) }
    }
}
