/*
 * Places a child placeable inside a placement scope, with the case chosen by caseIndex. Cases 0
 * and 1 both place it at the origin and use value as the zIndex.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

@Suppress("PropertyName", "FunctionName", "ClassName")
class PlaceablePlacer(val placeable: Placeable, val value: Float, val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            with(p1 as Placeable.PlacementScope) { placeable.place(0, 0, value) }
            Unit
        }
        1 -> {
            with(p1 as Placeable.PlacementScope) { placeable.place(0, 0, value) }
            Unit
        }
        else -> {
            // Here the value is a horizontal offset in dp.
            with(p1 as Placeable.PlacementScope) {
                // roundToPx uses the scope's density, so 8 dp at density 2.5 becomes 20 px, while
                // y stays 0.
                val x = Dp(value).roundToPx()
                placeable.place(x, 0)
            }
            Unit
        }
    }
}
