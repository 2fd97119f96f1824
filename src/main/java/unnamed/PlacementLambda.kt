/*
 * Places a child at a float offset rounded to whole pixels. The kind value chooses which rounding
 * routine is used.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    val placeable: Placeable,
    val offsetX: Float,
    val offsetY: Float,
    val kind: Int
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Kind 0 uses FloatRounding.roundToInt. Every other kind value uses Math.round.
     */
    override fun invoke(scope: Placeable.PlacementScope): Unit = when (kind) {
        0 ->
            {
                val x = FloatRounding.roundToInt(offsetX)
                val y = FloatRounding.roundToInt(offsetY)
                with(scope) {
                    placeable.place(x, y)
                }
            }
        else ->
            {
                // Math.round rounds halves upward: 2.5 gives 3, -2.5 gives -2, and 1.4 gives 1.
                val x = Math.round(offsetX)
                val y = Math.round(offsetY)
                with(scope) {
                    placeable.place(x, y)
                }
            }
    }
}
