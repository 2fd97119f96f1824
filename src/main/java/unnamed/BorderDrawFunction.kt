/*
 * Draws a border over a composable's content, picking one of three ways by the field values. The
 * content is drawn first and the border on top. A filled border paints one round rect over the
 * whole area. If the corner radius is smaller than the stroke width, a filled round rect is
 * clipped so only a band near the edges shows. Otherwise the rounded outline is stroked at a given
 * offset and size.
 */
package unnamed

import androidx.compose.foundation.shrink
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The Long in color is read as a packed CornerRadius, and offset and size are read as a packed
 * Offset and Size.
 */
public class BorderDrawFunction(
    private val filled: Boolean,
    private val brush: Brush,
    private val color: Long,
    private val strokeWidth: Float,
    private val inset: Float,
    private val offset: Long,
    private val size: Long,
    private val stroke: Stroke
) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException if the argument is not a ContentDrawScope.
        val scope = p1 as ContentDrawScope
        scope.drawContent()
        if (filled) {
            // With no topLeft or size, the rect covers the whole scope size.
            scope.drawRoundRect(brush = brush, cornerRadius = CornerRadius(color))
        } else if (CornerRadius(color).x < strokeWidth) {
            // Corners too small for the stroke: fill the shape and cut out the inner area
            val clipLeft = inset
            // Example: for a 100x40 scope and an inset of 4, the clip rect is (4,4)-(96,36), and
            // only the pixels outside it get painted.
            val clipTop = inset
            val clipRight = scope.size.width - inset
            val clipBottom = scope.size.height - inset
            val clipOp = ClipOp.Difference
            val drawContext = scope.drawContext
            // Captured before the clip so it can go to the restore call in the finally block.
            val pixelSize = drawContext.size
            // Saves before clipping so the Difference clip can be undone afterwards.
            drawContext.canvas.save()
            try {
                drawContext.transform.clipRect(clipLeft, clipTop, clipRight, clipBottom, clipOp)
                scope.drawRoundRect(brush = brush, cornerRadius = CornerRadius(color))
            } finally {
                // Runs in finally, so the restore happens even if drawRoundRect throws.
                CanvasUtils.restoreDrawContext(drawContext, pixelSize)
            }
        } else {
            // Shrinks the radius by strokeWidth so the stroked outline lines up with the inner
            // corner.
            val shrunkRadius = CornerRadius(color).shrink(strokeWidth)
            scope.drawRoundRect(
                brush = brush,
                topLeft = Offset(offset),
                size = Size(size),
                cornerRadius = shrunkRadius,
                style = stroke
            )
        }
        // The caller gets no value back; the result is always Unit.
        return Unit
    }
}
