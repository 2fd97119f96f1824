/*
 * Places the captured placeable at offset 0, 0 in the scope it receives.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
