/*
 * Function chosen by kind. Kind 0 steps an anchored drag from each animation frame and stops where
 * the value crosses a target. Kind 1 turns drag deltas into a fraction clamped to 0..1. Kind 2
 * draws a circle and centred text on the native canvas. Any other kind adds list items to a lazy
 * list. The generic fields p1 to p3 hold different objects per kind, and the secondary
 * constructors fix their order for kinds 0 and 1 only.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.util.Log

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.coerceToTarget
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

import com.velvino.core.ui.compose.OnePlusSubItemViewItems1
import com.velvino.core.ui.compose.OnePlusSubItemViewItems3
import com.velvino.core.ui.compose.OnePlusSubItemViewItems4

import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.pow

/**
 * f is the crossing target for kind 0, the length dividing deltas for kind 1, the fraction drawn
 * for kind 2, and a value passed into item content for the other kinds.
 */
class SliderLambda2(
    private val p1: Any?,
    private val f: Float,
    private val p2: Any?,
    private val p3: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Kind 0 stores the first ref, which holds the last offset, in p1, the second ref, which holds
     * the last velocity, in p2, and the drag scope in p3, so field order differs from parameter
     * order.
     */
    constructor(f: Float, ref: Ref.FloatRef, af: AnchoredDragScope, ref2: Ref.FloatRef) : this(ref, f, ref2, af, 0)

    /**
     * Kind 1 stores the drag flag in p1, the label in p2 and the fraction state in p3.
     */
    constructor(f: Float, mutableState: MutableState<Boolean>, str: String, mutableFloatState: MutableFloatState) : this(mutableState, f, str, mutableFloatState, 1)

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val ref = p1 as Ref.FloatRef
                val af = p3 as AnchoredDragScope
                val ref2 = p2 as Ref.FloatRef
                @Suppress("UNCHECKED_CAST")
                val animationScope = argument as AnimationScope<Float, AnimationVector1D>
                val floatValue = animationScope.value.toFloat()
                val floatValue2 = animationScope.velocity.toFloat()
                val f = this.f
                // Crossing test: the frame value lies on the other side of f from the previous
                // offset. With f = 100, previous 90 and frame 105, it crosses; a value exactly
                // equal to f on either side does not count.
                if ((floatValue < f && ref.element > f) || (floatValue > f && ref.element < f)) {
                    // On a crossing the drag moves to coerceToTarget(frame, f) instead of the raw
                    // frame value.
                    val coerceToTarget = coerceToTarget(floatValue, f)
                    af.dragTo(coerceToTarget, floatValue2)
                    // A NaN velocity is stored as 0 so that later reads never carry NaN.
                    var f2 = 0.0f
                    if (!floatValue2.isNaN()) {
                        f2 = floatValue2
                    }
                    ref2.element = f2
                    ref.element = coerceToTarget
                    // The animation is cancelled after the offset is set, so no later frame moves
                    // past the crossing.
                    animationScope.cancelAnimation()
                } else {
                    // Without a crossing, the drag follows the frame as is, and both refs store
                    // the raw value and velocity, NaN included.
                    af.dragTo(floatValue, floatValue2)
                    ref2.element = floatValue2
                    ref.element = floatValue
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = p1 as MutableState<Boolean>
                val str = p2 as String
                val mutableFloatState = p3 as MutableFloatState
                val floatValue3 = argument as Float
                val f3 = this.f
                // At a length of 0 or below, the delta is ignored, which also avoids dividing by
                // zero.
                if (f3 > 0.0f) {
                    // The start is logged only while the flag is still false, so only the first
                    // delta of a drag logs.
                    if (!mutableState.value) {
                        Log.d("BeforeAfterSlider", "BeforeAfterSlider [" + str + "] user drag START, fraction=" + mutableFloatState.floatValue)
                    }
                    mutableState.value = true
                    // New fraction = (delta + old fraction * length) / length, clamped: with
                    // length 200, fraction 0.5 and delta 40, (40 + 100) / 200 = 0.7.
                    mutableFloatState.floatValue = ((floatValue3 + (mutableFloatState.floatValue * f3)) / f3).coerceIn(0.0f, 1.0f)
                }
            }
            2 -> {
                val str2 = p1 as String
                val nativePaint = p2 as Paint
                val nativePaint2 = p3 as Paint
                val drawScope = argument as DrawScope
                // The fraction is clamped before drawing; NaN is not caught by the clamp.
                val coerceIn = f.coerceIn(0.0f, 1.0f)
                // A zero width or height draws nothing at all.
                if (drawScope.size.width != 0.0f && drawScope.size.height != 0.0f) {
                    val width = drawScope.size.width / 2.0f
                    val height = drawScope.size.height / 2.0f
                    val min = min(drawScope.size.width, drawScope.size.height) / 1.8f
                    val l = if (coerceIn > 0.0f) {
                        val f4 = 0.03f * min
                        // The radius comes from CommonHelpers2.lerp with the base, 3% of the base
                        // and the fraction raised to 0.4, where 0.5 becomes about 0.758; a
                        // fraction of 0 gives no circle.
                        CommonHelpers2.lerp(min, f4, coerceIn.toDouble().pow(0.4).toFloat(), f4)
                    } else {
                        0.0f
                    }
                    if (l > 0.0f) {
                        drawScope.drawContext.canvas.nativeCanvas.drawCircle(width, height, l, nativePaint)
                    }
                    // The baseline centres the text bounds vertically: with bounds top -30 and
                    // bottom 5, the height is 35 and y = centre + 17.5 - 5 = centre + 12.5.
                    if (str2.length > 0) {
                        val rect = Rect()
                        nativePaint2.getTextBounds(str2, 0, str2.length, rect)
                        drawScope.drawContext.canvas.nativeCanvas.drawText(str2, width, (height + (rect.height() / 2.0f)) - rect.bottom, nativePaint2)
                    }
                }
            }
            else -> {
                // One item per list entry with no keys, content types from
                // OnePlusSubItemViewItems3, and content from OnePlusSubItemViewItems4 built from
                // the list, f and both functions.
                val list = p1 as List<*>
                val function1 = p2 as Function1<*, *>
                val function12 = p3 as Function1<*, *>
                val lazyListScope = argument as LazyListScope
                @Suppress("UNCHECKED_CAST")
                lazyListScope.items(
                    list.size,
                    null,
                    OnePlusSubItemViewItems3(OnePlusSubItemViewItems1.INSTANCE, list),
                    composableLambdaInstance(
                        802480018,
                        true,
                        OnePlusSubItemViewItems4(list, f, function1, function12)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
