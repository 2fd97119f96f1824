/*
 * Calls the vector Path composable again with the arguments it stored: path data, fill type, name,
 * fill and stroke settings, and trim values. Each invocation passes the given composer along with
 * these fields.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathNode

public class VectorPathLambda (private val pathData: List<PathNode>, private val pathFlags: PathFillType, private val pathName: String, private val fillBrush: Brush?, private val fillAlpha: Float, private val strokeBrush: Brush?, private val strokeAlpha: Float, private val strokeWidth: Float, private val strokeCap: StrokeCap, private val strokeJoin: StrokeJoin, private val strokeMiter: Float, private val trimStart: Float, private val trimEnd: Float, private val trimOffset: Float, private val changed: Int, private val changed1: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The first changed mask is ORed with 1, setting its lowest bit, before updateChangedFlags
        // adjusts it. The second mask is adjusted as stored, and defaults passes through
        // unchanged.
        androidx.compose.ui.graphics.vector.Path(pathData, pathFlags, pathName, fillBrush, fillAlpha, strokeBrush, strokeAlpha, strokeWidth, strokeCap, strokeJoin, strokeMiter, trimStart, trimEnd, trimOffset, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}
