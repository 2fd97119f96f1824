/*
 * Placement block with three modes. Mode 0 stacks every child at the origin. Mode 1 lays the first
 * two placeables side by side and centres the extra placeable on the seam between them. Any other
 * mode stacks them vertically and centres the extra placeable on the boundary between them.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceChildrenAction(placeables: ArrayList<Placeable>, placeable: Placeable, mode: Int) :
    Function1<Placeable.PlacementScope, Unit> {
    val mode: Int = mode
    val placeable: Placeable = placeable
    val placeables: ArrayList<Placeable> = placeables

    /**
     * Supplies mode 0 when no mode is given.
     */
    constructor(placeable: Placeable, placeables: ArrayList<Placeable>) : this(placeables, placeable, 0)

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    // placeRelative mirrors positions in right-to-left layouts, but at x = 0 every
                    // child still starts at the layout's leading edge.
                    placeable.placeRelative(0, 0)
                    val measurableCount = placeables.size
                    for (p in 0 until measurableCount)
                        placeables[p].placeRelative(0, 0)
                }

                1 -> {
                    // Modes other than 0 read indices 0 and 1, so placeables must hold at least
                    // two entries, and they use place, which is not mirrored for right-to-left
                    // layouts.
                    placeables[0].place(0, 0)
                    placeables[1].place(placeables[0].width, 0)
                    // Example: a first child 100 px wide and an extra placeable 30 px wide give x
                    // = 100 - 15 = 85. For odd widths the integer division rounds down, so a width
                    // of 31 also subtracts 15.
                    placeable.place(placeables[0].width - (placeable.width / 2), 0)
                }

                else -> {
                    placeables[0].place(0, 0)
                    placeables[1].place(0, placeables[0].height)
                    // Same centring as mode 1, but along y, using the first child's height.
                    placeable.place(0, placeables[0].height - (placeable.height / 2))
                }
            }
        }
    }
}
