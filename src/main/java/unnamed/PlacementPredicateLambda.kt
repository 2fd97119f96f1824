/*
 * Adapts a no-argument Boolean block to a placement predicate that ignores both the placement
 * scope and the coordinates.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

class PlacementPredicateLambda(
    private val block: () -> Boolean
) : Function2<Placeable.PlacementScope, LayoutCoordinates, Boolean> {

    override fun invoke(p1: Placeable.PlacementScope, p2: LayoutCoordinates): Boolean {
        return block()
    }
}
