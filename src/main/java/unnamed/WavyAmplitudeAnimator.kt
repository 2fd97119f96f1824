/*
 * Suspends until the amplitude Animatable reaches targetAmplitude. The animated path picks its
 * spec from the direction of the change.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.decreasingAmplitudeAnimationSpec
import androidx.compose.material3.increasingAmplitudeAnimationSpec

import kotlinx.coroutines.CoroutineScope

// Kind 0 animates the wave amplitude to the target, any other kind snaps to it
class WavyAmplitudeAnimator(private val amplitude: Animatable<Float, AnimationVector1D>, private val targetAmplitude: Float, private val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> {
                // The spec is chosen by comparing the current value to the target: going from 0.2
                // to 0.5 uses the increasing spec, while going from 0.5 to 0.2, or between equal
                // values, uses the decreasing one.
                this.amplitude.animateTo(
                    targetValue = this.targetAmplitude,
                    animationSpec = if (this.amplitude.value < this.targetAmplitude) increasingAmplitudeAnimationSpec else decreasingAmplitudeAnimationSpec
                )
            }
            else -> {
                // Snapping jumps straight to the target and cancels any animation already running
                // on this Animatable.
                this.amplitude.snapTo(
                    targetValue = this.targetAmplitude
                )
            }
        }
    }
}
