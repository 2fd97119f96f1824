/*
 * Per-frame callback for a decay animation that drives a snapping fling. Each frame turns the
 * animation's position into a scroll delta measured against key, which carries the last consumed
 * position between frames. state is the value compared with the position, and mode picks one of
 * two handlers.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.NoDistance
import androidx.compose.foundation.gestures.snapping.a
import androidx.compose.foundation.gestures.snapping.b
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class SnapFlingScrollAction(
    @JvmField val state: Float,
    @JvmField val key: Ref.FloatRef,
    @JvmField val scrollScope: ScrollScope,
    @JvmField val onScroll: (Float) -> Unit,
    @JvmField val mode: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animateDecay: AnimationScope<Float, AnimationVector1D>) {
        when (mode) {
            0 -> {
                val f = NoDistance
                val floatValue = animateDecay.value
                // Once the position's magnitude reaches state's, the delta to b(value, state) is
                // sent, the animation is cancelled, and key records that value. Before that, each
                // frame sends value minus key: with key 10 and value 25, 15 is sent and key
                // becomes 25.
                if (Math.abs(floatValue) >= Math.abs(state)) {
                    val f2 = b(animateDecay.value, state)
                    a(animateDecay, scrollScope, onScroll, f2 - key.element)
                    animateDecay.cancelAnimation()
                    key.element = f2
                } else {
                    a(animateDecay, scrollScope, onScroll, animateDecay.value - key.element)
                    key.element = animateDecay.value
                }
            }
            else -> {
                val f3 = NoDistance
                val f4 = b(animateDecay.value, state)
                val f5 = f4 - key.element;
                var floatValue2 = 0.0f;
                try {
                    // A CancellationException from scrollBy cancels the animation and leaves the
                    // consumed amount at 0, which is still reported to onScroll.
                    floatValue2 = scrollScope.scrollBy(f5)
                } catch (th: CancellationException) {
                    animateDecay.cancelAnimation()
                }
                onScroll.invoke(floatValue2)
                // Stops when more than half a unit went unconsumed or when b changed the position.
                // For example, asking for 10 and consuming 9.4 leaves 0.6 and cancels. Either way,
                // key advances only by what was consumed.
                if (Math.abs(f5 - floatValue2) > 0.5f || f4 != animateDecay.value) {
                    animateDecay.cancelAnimation()
                }
                key.element += floatValue2
            }
        }
    }
}
