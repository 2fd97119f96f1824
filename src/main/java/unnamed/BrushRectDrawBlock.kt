/*
 * Draws the node's own content, then draws a rectangle painted with a brush at the given offset
 * and size, filled or stroked as the style says.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

class BrushRectDrawBlock(
    private val brush: Brush,
    private val topLeft: Offset,
    private val size: Size,
    private val drawStyle: DrawStyle,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        // Content goes first so the rectangle is painted over it.
        scope.drawContent()

        scope.drawRect(
            brush = brush,
            topLeft = topLeft,
            size = size,
            style = drawStyle
        )
    }
}
