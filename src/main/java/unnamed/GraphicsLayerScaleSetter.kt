/*
 * Applies a scale packed into one Long to a graphics layer: the high 32 bits hold the scaleX float
 * bits and the low 32 bits hold scaleY.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerScaleSetter(private val packedScale: Long) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // For example, 0x3F8000003F000000 unpacks to scaleX 1.0 and scaleY 0.5.
        val scaleX = Float.fromBits((packedScale shr 32).toInt())
        val scaleY = Float.fromBits((packedScale and 0xFFFFFFFFL).toInt())
        scope.scaleX = scaleX
        scope.scaleY = scaleY
        // Scale from the top-left corner
        scope.transformOrigin = TransformOrigin(0f, 0f)
    }
}
