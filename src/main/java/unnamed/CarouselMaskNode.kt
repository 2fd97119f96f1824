/*
 * Measures the child with the incoming constraints unchanged and reports the child's own size,
 * then draws the child shifted along the carousel's main axis by drawInfo.parallax. The mask shape
 * is built once when the node is created and is used only by applyClip, which turns on
 * graphics-layer clipping to that shape.
 */
package unnamed

import androidx.compose.material3.carousel.MultiAspectCarouselItemDrawInfo
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class CarouselMaskNode(
    shape: Shape,
    private var drawInfo: MultiAspectCarouselItemDrawInfo
) : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
    /**
     * Built once here, so it keeps the drawInfo passed at construction.
     */
    val maskShape: CarouselMaskShape = CarouselMaskShape(shape, drawInfo)

    override fun ContentDrawScope.draw() {
                // Horizontal carousels shift content along x and vertical ones along y; e.g. a
                // parallax of 12 draws a horizontal item 12 px to the right.
                if (drawInfo.isHorizontal) {
                    val parallax = drawInfo.parallax
                    drawContext.transform.translate(left = parallax, top = 0.0f)
                    try {
                        drawContent()
                    } finally {
                        // Undoing the shift in finally keeps later drawing in this scope from
                        // staying translated if drawContent throws.
                        drawContext.transform.translate(left = -parallax, top = -0.0f)
                    }
                    return
                }
                val parallax = drawInfo.parallax
                drawContext.transform.translate(left = 0.0f, top = parallax)
                try {
                    drawContent()
                } finally {
                    drawContext.transform.translate(left = -0.0f, top = -parallax)
                }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = measurable.measure(
            constraints = constraints
        ).run { layout(width = width, height = height, placementBlock = SwitchLambda(this, this@CarouselMaskNode, 1)) }

    companion object {
        // Clips the graphics layer to the node's mask shape
        @JvmStatic
        fun applyClip(node: CarouselMaskNode, scope: GraphicsLayerScope) {
            scope.clip = true
            scope.shape = node.maskShape
        }
    }
}
