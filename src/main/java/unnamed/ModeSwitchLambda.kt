/*
 * Runs one of three unrelated actions on the argument, chosen by `mode`, which also decides how
 * `payload` and `o` are cast. A mismatched payload or argument type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.a
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import com.velvino.core.ui.compose.buildTagPath

class ModeSwitchLambda(
    val mode: Int,
    val payload: Any,
    val leading: Boolean,
    val trailing: Boolean
) : (Any?) -> Unit {
    /**
     * This builds a mode-1 instance that draws the brush.
     */
    constructor(leading: Boolean, trailing: Boolean, brush: Brush) : this(1, brush, leading, trailing)

    // Mode 0: selection handle semantics, 1: path drawing, otherwise: swipe anchors
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // Maps `leading` to the start handle and `trailing` to the left anchor. The
                // visibility flag masks the sign bit of each 32-bit half of the packed offset and
                // compares the result with a fixed constant.
                val provider = payload as OffsetProvider
                val receiver = o as SemanticsPropertyReceiver
                val provide = provider.provide()
                receiver[SelectionHandleInfoKey] = SelectionHandleInfo(
                    if (leading) Handle.SelectionStart else Handle.SelectionEnd,
                    provide,
                    if (trailing) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
                    (0x7FFFFFFF7FFFFFFFL and provide.packedValue) != 9205357640488583168L
                )
            }
            // The tag path is sized to the whole draw area, and the two flags are passed through
            // to buildTagPath.
            1 -> {
                val brush = payload as Brush
                val scope = o as DrawScope
                scope.drawPath(
                    buildTagPath(scope.size.width, scope.size.height, leading, trailing),
                    brush
                )
            }
            else -> {
                // The anchor sits at Settled 0, StartToEnd at +width when leading, and EndToStart
                // at -width when trailing. For example, a width of 300 gives anchors 0, 300 and
                // -300.
                val size = payload as IntSize
                val config = o as DraggableAnchorsConfig
                val unused = a
                val f = size.width.toFloat()
                config.at(SwipeToDismissBoxValue.Settled, 0.0f)
                if (leading) {
                    config.at(SwipeToDismissBoxValue.StartToEnd, f)
                }
                if (trailing) {
                    config.at(SwipeToDismissBoxValue.EndToStart, -f)
                }
            }
        }
    }
}
