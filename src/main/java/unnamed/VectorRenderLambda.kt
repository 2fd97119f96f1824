/*
 * Draws a vector's root group scaled by the vector's root scale factors about the top-left origin,
 * then restores the canvas even if drawing throws. With a scale of 2, a point at (10, 5) in the
 * group lands at (20, 10).
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VectorComponent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class VectorRenderLambda(
    val component: VectorComponent
) : Lambda(1), Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val vector = component
        val root: GroupComponent = vector.root
        val scaleX = vector.rootScaleX
        val scaleY = vector.rootScaleY
        val zero = Offset.Zero
        val drawContext: DrawContext = scope.drawContext
        val size = drawContext.size
        // Saving before the scale lets the restore in finally undo it; without the save, later
        // drawing in the same scope would keep the scale.
        drawContext.canvas.save()
        try {
            drawContext.transform.scale(scaleX, scaleY, zero)
            root.draw(scope)
        } finally {
            CanvasUtils.restoreCanvas(drawContext, size)
        }
    }
}
