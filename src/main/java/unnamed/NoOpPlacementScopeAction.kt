/*
 * A placement action that places nothing; invoking it has no effect.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object NoOpPlacementScopeAction : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Nothing to place.
    }
}
