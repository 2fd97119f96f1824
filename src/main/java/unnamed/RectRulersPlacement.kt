/*
 * Places one child during layout placement, using the current values of four rect rulers. Each
 * ruler defaults to the matching layout edge when it has no value. Mode 0 sizes the child exactly
 * to the area inside the rulers, clamped into the layout. Any other mode fills only the strip
 * outside one inset ruler: the first of left, top, right and bottom that is inset.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * width and height are the layout's size; mode picks the branch in invoke.
 */
class RectRulersPlacement(
    private val rulers: RectRulers,
    private val width: Int,
    private val height: Int,
    private val measurable: Measurable,
    private val mode: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        val scope = p1
        val layoutWidth = width
        val layoutHeight = height
        when (mode) {
            0 -> {
                // Each edge is clamped to 0..layout size; with width 400, left 30.4 and right 380,
                // the child measures 350 wide at x 30.
                val rawLeft =
                    with(scope) { rulers.left.current(0f).roundToInt() }
                        .coerceAtLeast(0)
                        .coerceAtMost(layoutWidth)
                val rawTop =
                    with(scope) { rulers.top.current(0f).roundToInt() }
                        .coerceAtLeast(0)
                        .coerceAtMost(layoutHeight)
                val rawRight =
                    with(scope) { rulers.right.current(layoutWidth.toFloat()).roundToInt() }
                        .coerceAtLeast(0)
                        .coerceAtMost(layoutWidth)
                val rawBottom =
                    with(scope) { rulers.bottom.current(layoutHeight.toFloat()).roundToInt() }
                        .coerceAtLeast(0)
                        .coerceAtMost(layoutHeight)

                val placeable =
                    measurable.measure(
                        constraints = Constraints.fixed(rawRight - rawLeft, rawBottom - rawTop),
                    )
                with(scope) { placeable.place(rawLeft, rawTop) }
            }

            else -> {
                // Rulers are read unclamped here; each is compared only with its own layout edge
                // below.
                val left = with(scope) { rulers.left.current(0f).roundToInt() }
                val top = with(scope) { rulers.top.current(0f).roundToInt() }
                val right =
                    with(scope) { rulers.right.current(layoutWidth.toFloat()).roundToInt() }
                val bottom =
                    with(scope) { rulers.bottom.current(layoutHeight.toFloat()).roundToInt() }

                val width: Int
                val height: Int
                val x: Int
                val y: Int
                // Only the first matching side is used: left 20 and top 50 give a 20 by
                // layoutHeight strip at the origin, and the top is ignored.
                when {
                    left > 0 -> {
                        width = left
                        height = layoutHeight
                        x = 0
                        y = 0
                    }

                    top > 0 -> {
                        width = layoutWidth
                        height = top
                        x = 0
                        y = 0
                    }

                    // Width 400 and right 360 give a 40-wide strip placed at x 360.
                    right < layoutWidth -> {
                        width = layoutWidth - right
                        height = layoutHeight
                        x = right
                        y = 0
                    }

                    bottom < layoutHeight -> {
                        width = layoutWidth
                        height = layoutHeight - bottom
                        x = 0
                        y = bottom
                    }

                    else -> {
                        width = 0
                        height = 0
                        x = 0
                        y = 0
                    }
                }

                val placeable =
                    measurable.measure(
                        constraints = Constraints.fixed(width = width, height = height),
                    )
                with(scope) { placeable.place(x, y) }
            }
        }
    }
}
