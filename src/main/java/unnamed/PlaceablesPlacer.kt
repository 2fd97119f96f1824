/*
 * Placement lambda that puts every placeable at the origin, so they stack on top of each other.
 * placeRelative mirrors the origin in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

private class PlaceablesPlacer(
        private val items: List<Placeable>,
    ) : Function1<Placeable.PlacementScope, Unit> {

        override fun invoke(placementScope: Placeable.PlacementScope) = with(placementScope) {
            items.forEach { item ->
                item.placeRelative(x = 0, y = 0)
            }
        }
    }
