/*
 * Drives one wheel-scroll session as a loop that keeps running while a callback or the wait helper
 * reports more delta. Each pass measures how far the animated value trails the requested total.
 * Large gaps are covered by one capped, animated step; small gaps and immediate requests are
 * dispatched whole. The Ref boxes are passed to the callback and to the wait helper, so the loop
 * reads them afresh on every pass.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref

/**
 * Scrolls towards the requested wheel target in steps of at most [maxDelta],
 * animating each step, until no further scroll delta arrives.
 */
class MouseWheelScrollCoroutine(
    private val remainingDelta: Ref.FloatRef,
    private val animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val scrollState: Ref.ObjectRef<ScrollDelta>,
    private val maxDelta: Float,
    private val mouseWheelLogic: MouseWheelScrollingLogic,
    private val scaleFactor: Float,
    private val scrollingLogic: ScrollingLogic
) : suspend (NestedScrollScope) -> Unit {

    override suspend fun invoke(scope: NestedScrollScope) {
        val isRunning: Ref.BooleanRef = Ref.BooleanRef()
        isRunning.element = true
        var animationSteps = 0
        while (isRunning.element) {
            // Cleared before each pass, so the loop ends unless the animation callback or the wait
            // helper sets it again.
            isRunning.element = false
            // calculate how much of the requested scroll is left
            val distance: Float = remainingDelta.element - animationState.element.value
            // The capped path is taken only when immediate application is off and the gap is at
            // least maxDelta.
            if (!(scrollState.element.shouldApplyImmediately() || abs(x = distance) < maxDelta)) {
                // Moves exactly maxDelta in the gap's direction; for example, a gap of -250 with
                // maxDelta 100 gives a step of -100.
                val x = sign(x = distance) * maxDelta
                mouseWheelLogic.dispatchMouseWheelScroll(
                    scope,
                    x
                )
                val v: Float = animationState.element.value + x
                animationState.element = animationState.element.copy(v)
                // For example, a remaining total of 300, v of 100 and scaleFactor 10 give 20
                // steps, which is capped at 100.
                animationSteps =
                    (abs(x = remainingDelta.element - v) / scaleFactor).roundToInt().coerceAtMost(
                        100
                    )
                mouseWheelLogic.animateMouseWheelScroll(
                    scope,
                    animationState.element,
                    remainingDelta.element,
                    animationSteps,
                    MouseWheelAnimationCallback(
                        mouseWheelLogic,
                        scrollState,
                        remainingDelta,
                        scrollingLogic,
                        isRunning,
                        5
                    )
                )
                // The wait runs only if the callback did not already re-arm the loop, and its
                // argument shrinks as the step count grows, such as 30 for 20 steps.
                if (!isRunning.element)
                    isRunning.element =
                        mouseWheelLogic.dispatchMouseWheelScrollWaitNextScrollDelta(
                            scrollState,
                            remainingDelta,
                            scrollingLogic,
                            animationState,
                            50L - animationSteps
                        )
            } else {
                // Below the cap, or when immediate, the whole gap is dispatched in one go.
                mouseWheelLogic.dispatchMouseWheelScroll(
                    scope,
                    distance
                )
                isRunning.element =
                    mouseWheelLogic.dispatchMouseWheelScrollWaitNextScrollDelta(
                        scrollState,
                        remainingDelta,
                        scrollingLogic,
                        animationState,
                        50L
                    )
            }

        }

    }
}
