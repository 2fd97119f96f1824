/*
 * Fills an isosceles triangle spanning the draw area in color, with the apex up by default or down
 * when flipped; every variant draws the same shape.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.velvino.core.ui.compose.initialIndex

internal class TrianglePathDrawer(private val variant: Int, private val flipped: Boolean, private val color: Color) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        when (variant) {
            0 -> {
                initialIndex
                drawTriangle(drawScope)
            }
            else -> drawTriangle(drawScope)
        }
    }

    private fun drawTriangle(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        val path = Path()
        
        // Flipped points for a 100x50 area: (0,0), (100,0), (50,50).
        if (flipped) {
            path.moveTo(0f, 0f)
            path.lineTo(w, 0f)
            path.lineTo(w / 2, h)
        } else {
            // Upright points for 100x50: (50,0), (100,50), (0,50).
            path.moveTo(w / 2, 0f)
            path.lineTo(w, h)
            path.lineTo(0f, h)
        }
        
        // close() draws the edge back to the start.
        path.close()
        drawScope.drawPath(path, color)
    }
}
