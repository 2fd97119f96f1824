/*
 * Runs a decay fling for a window insets animation, starting at initialValue with initialVelocity.
 * Each frame's value goes to flingState while it stays within lowerBound..upperBound. The first
 * frame outside those bounds stores its velocity in offsetRef. It then finishes the controller,
 * resets the state and cancels the fling job.
 */
package unnamed

import android.view.WindowInsetsAnimationController

import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.animateDecay

import kotlin.jvm.internal.Ref

/**
 * finishShown is passed to finish and chooses whether the insets end shown or hidden.
 */
class WindowInsetsFlingAnimation(
    private val initialVelocity: Float,
    private val initialValue: Int,
    private val lowerBound: Int,
    private val upperBound: Int,
    private val decaySpec: FloatDecayAnimationSpec,
    private val flingState: InsetsFlingState,
    private val insetsController: WindowInsetsAnimationController,
    private val offsetRef: Ref.FloatRef,
    private val finishShown: Boolean
) {
    suspend operator fun invoke() {
        animateDecay(
            initialValue.toFloat(),
            initialVelocity,
            decaySpec
        ) { value, velocity ->
            // Leaving the bounds ends the fling and finishes the insets animation
            if (!(value <= upperBound && lowerBound <= value)) {
                offsetRef.element = velocity
                insetsController.finish(finishShown)
                flingState.reset()
                flingState.job?.cancel(AnimationCancellationException())
            } else {
                flingState.setOffset(value)
            }
        }
    }
}
