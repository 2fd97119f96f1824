/*
 * Suspending drag block that animates a SwipeableState from its current absolute offset to
 * targetValue. prevValue starts at the current offset and is shared with AnimatableDragBlock,
 * together with the drag scope; animateTo calls that block on each animation frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableState
import kotlin.jvm.internal.Ref

class SwipeableAnimateToSuspend(
    @JvmField val swipeableState: SwipeableState<*>,
    @JvmField val targetValue: Float,
    @JvmField val animationSpec: AnimationSpec<Float>
) : suspend (DragScope) -> Unit {

    override suspend fun invoke(scope: DragScope) {
        val prevValue = Ref.FloatRef()
        prevValue.element = swipeableState.absoluteOffset.floatValue
        // The target and the running flag are set before animating, so readers of the state see
        // the pending target for the whole run.
        swipeableState.animationTarget.value = targetValue
        swipeableState.animationRunning = true
        try {
            Animatable(prevValue.element).animateTo(
                targetValue,
                animationSpec,
                block = AnimatableDragBlock(scope, prevValue, 1)
            )
        } finally {
            swipeableState.animationTarget.value = null
            swipeableState.animationRunning = false
        }
    }
}
