/*
 * Draws one edge line on a DrawScope with the given color and thickness: kind 0 draws a vertical
 * line down the left edge, and any other kind draws a horizontal line across the top.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawScopeLineDrawer(
    private val kind: Int,
    private val color: Color,
    private val dp: Dp
) : Function1<DrawScope, Unit> {
    override operator fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> {
                // vertical line along the left edge
                val strokeWidth = with(scope) { dp.toPx() }
                // Offsetting by half the stroke width puts the stroke's outer edge at x = 0. For
                // example, 2dp at density 2 gives a 4px stroke centred at x = 2px, covering 0 to
                // 4px.
                val xOffset = with(scope) { dp.toPx() } / 2f
                scope.drawLine(
                    color = color,
                    start = Offset(xOffset, 0f),
                    end = Offset(xOffset, scope.size.height),
                    strokeWidth = strokeWidth
                )
            }
            else -> {
                // horizontal line along the top edge
                val strokeWidth = with(scope) { dp.toPx() }
                // The same half-width offset keeps the stroke's top edge at y = 0.
                val yOffset = with(scope) { dp.toPx() } / 2f
                scope.drawLine(
                    color = color,
                    start = Offset(0f, yOffset),
                    end = Offset(scope.size.width, yOffset),
                    strokeWidth = strokeWidth
                )
            }
        }
    }
}
