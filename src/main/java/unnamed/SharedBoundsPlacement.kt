/*
 * Places a measured child at its parent's origin, then reports the lookahead placement to the
 * node's shared element using the same placement scope.
 */
package unnamed

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class SharedBoundsPlacement(
    private val node: SharedBoundsNode,
    private val placeable: Placeable,
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            // The child sits at offset 0,0 and is placed before the shared element is notified.
            placeable.place(0, 0)
        }
        with(node) {
            // Passes the node's current sharedElementEntry along with the scope.
            sharedElement.onLookaheadPlaced(
                scope,
                sharedElementEntry,
            )
        }
    }
}
