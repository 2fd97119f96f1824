/*
 * Placement lambda whose kind chooses how the placeable is positioned. For kinds 0 and 4 to 6, x
 * and y are a direct offset. For kinds 2 and 3, they are the container's width and height, used to
 * center the placeable. Kind 1 leaves centering to GeneralUtils.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

// kind selects how invoke positions the placeable.
internal class PlacementAction(
    private val placeable: Placeable,
    private val x: Int,
    private val y: Int,
    private val kind: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    /**
     * Takes the same fields in a different argument order.
     */
    constructor(x: Int, placeable: Placeable, y: Int, kind: Int) : this(placeable, x, y, kind)

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            when (kind) {
                0 -> placeable.place(x, y)
                1 -> placeable.place(
                    GeneralUtils.horizontalCenterOffset(placeable, x, 2),
                    GeneralUtils.verticalCenterOffset(placeable, y, 2)
                )
                // The space left over is split in half and rounded. For example, with x 100 and
                // width 40 the left offset is 30. Kind 3 gives the same result.
                2 -> {
                    placeable.place(
                        ((x - placeable.width) / 2f).roundToInt(),
                        ((y - placeable.height) / 2f).roundToInt()
                    )
                }
                3 -> {
                    val leftPadding = ((x - placeable.width) / 2f).roundToInt()
                    val bottomPadding = ((y - placeable.height) / 2f).roundToInt()
                    placeable.place(leftPadding, bottomPadding)
                }
                // placeRelative mirrors x in right-to-left layouts. Kinds 0 and 5 use place, which
                // does not.
                4 -> {
                    placeable.placeRelative(x, y)
                }
                5 -> placeable.place(x, y)
                else -> placeable.placeRelativeWithLayer(x, y)
            }
        }

    }
}
