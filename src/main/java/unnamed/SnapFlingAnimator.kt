/*
 * Finishes a fling by animating from offset 0 toward a signed target with the stored
 * AnimationSpec. Scroll deltas are passed on through scrollBy.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.animateWithTarget

import kotlin.math.abs
import kotlin.math.sign

// Fling animation that uses the supplied AnimationSpec when snapping a flung scroll position to a
// target.
class SnapFlingAnimator(
    private val animationSpec: AnimationSpec<Float>,
) : FlingBehavior2 {

    override suspend fun fling(
        scope: ScrollScope,
        initialVelocity: Float,
        velocityLeft: Float,
        scrollBy: (Float) -> Unit,
    ): ScrollResult {
        // The animation starts at offset zero, moving at the velocity still left over.
        val animationState = AnimationState(0.0f, velocityLeft)
        val targetOffset = abs(initialVelocity)
        // The target's size comes from initialVelocity and its direction from velocityLeft.
        // Example: initialVelocity 120 and velocityLeft -900 give a target of -120.
        return scope.animateWithTarget(sign(velocityLeft) * targetOffset,
            initialVelocity, animationState, animationSpec, scrollBy)
    }
}
