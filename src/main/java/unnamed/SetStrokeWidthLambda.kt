/*
 * Sets a vector path's stroke width from any Number by converting it to Float, so an Int 2 becomes
 * 2.0f.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathComponent
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object SetStrokeWidthLambda : Lambda(2),
    Function2<PathComponent, Number, Unit> {
    override fun invoke(path: PathComponent, width: Number) {
        path.strokeLineWidth = width.toFloat()
    }
}
