/*
 * One lambda class whose kind selects one of five actions, each casting target and the argument to
 * the types that action needs. Kind 0 scales a sheet's graphics layer for predictive back, and
 * kind 1 copies carousel keylines with shrunken sizes. Kind 2 stores a scaled size into a state,
 * kind 3 draws a bottom border under the content, and any other kind feeds a frame time to a
 * transition. Every kind returns Unit. A kind paired with the wrong target or argument types fails
 * at the `as` casts with a ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.SheetState
import androidx.compose.material3.calculateSheetPredictiveBackScaleX
import androidx.compose.material3.calculateSheetPredictiveBackScaleY
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

// Shared one-argument lambda; [kind] selects the behaviour that runs with [value] on [target].
class TransformLambda(
    val value: Float,
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The same object with value and target given in swapped order.
     */
    constructor(target: Any?, value: Float, kind: Int) : this(value, target, kind)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as SheetState
                val scope = arg as GraphicsLayerScope
                val offset = state.anchoredDraggableState.offset
                val height = scope.size.height
                // Skips the update when the offset or height is NaN, or when the height is zero,
                // since either would make the pivot below meaningless or divide by zero.
                if (!offset.isNaN() && !height.isNaN() && height != 0f) {
                    scope.scaleX = scope.calculateSheetPredictiveBackScaleX(value)
                    scope.scaleY = scope.calculateSheetPredictiveBackScaleY(value)
                    // The pivot's y is a fraction of the height: an offset of 200 with a height of
                    // 800 gives 1.25, a point below the layer's bottom edge.
                    scope.transformOrigin = TransformOrigin(0.5f, (offset + height) / height)
                }
            }
            1 -> {
                val list = target as KeylineList
                val scope = arg as KeylineListScope
                val size = list.size
                for (i in 0 until size) {
                    val keyline = list[i]
                    // Each keyline shrinks by the absolute value, so negative values also shrink
                    // it: a size of 100 with value -20 becomes 80. The anchor flag is kept.
                    scope.add(keyline.size - abs(value), keyline.isAnchor)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Size>
                val size = arg as Size
                val width = size.width * value
                val height = size.height * value
                // A new Size is written only when the scaled width or height differs, so an
                // unchanged size causes no state write.
                if (state.value.width != width || state.value.height != height) {
                    state.value = Size(width, height)
                }
            }
            3 -> {
                val stroke = target as BorderStroke
                val scope = arg as ContentDrawScope
                scope.drawContent()
                // Dp.Hairline is zero dp, so a zero width draws the content alone with no line.
                if (Dp(value) != Dp.Hairline) {
                    val strokeWidth = scope.density * value
                    // The stroke is centred half its width above the bottom edge so that it ends
                    // flush with that edge: density 2 and value 1 give a width of 2 and y = height
                    // - 1.
                    val y = scope.size.height - strokeWidth / 2.0f
                    scope.drawLine(stroke.brush, Offset(0.0f, y), Offset(scope.size.width, y), strokeWidth)
                }
            }
            else -> {
                val transition = target as Transition<*>
                val frameTimeNanos = arg as Long
                // Frames are ignored while the transition is seeking.
                if (!transition.isSeeking) {
                    transition.onFrame(frameTimeNanos, value)
                }
            }
        }
        return Unit
    }
}
