/*
 * Animates a decay from the given velocity using the fling behavior's decay spec, handing each
 * frame to a CategoryTabsContent callback that shares the consumeDelta and velocityLeft refs.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Runs the fling decay and returns the velocity that was left unconsumed.
class DecayFlingLambda(
    private val initialVelocity: Float,
    private val flingBehavior: DefaultFlingBehavior,
    private val scrollScope: ScrollScope,
) {
    suspend operator fun invoke(): Float {
        val velocityLeft = Ref.FloatRef()
        velocityLeft.element = initialVelocity
        // Magnitudes of 1 or less, such as 0.8 or -1, and NaN return the input unchanged without
        // animating.
        if (!(abs(initialVelocity) > 1f)) return velocityLeft.element
        val consumeDelta = Ref.FloatRef()
        val animationState = AnimationState(0f, initialVelocity)
        try {
            animationState.animateDecay(
                flingBehavior.flingDecay,
                false, CategoryTabsContent(6, consumeDelta, scrollScope, velocityLeft, flingBehavior)
            )
        } catch (_: CancellationException) {
            // Cancellation is swallowed; the state's velocity at that moment becomes the leftover.
            velocityLeft.element = animationState.velocity
        }
        return velocityLeft.element
    }
}
