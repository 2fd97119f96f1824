/*
 * Runs one suspending motion step chosen by kind: settling an anchored draggable, animating a wavy
 * indicator's amplitude, running a pull-refresh offset animation, or flinging a swipeable. In kind
 * 1 the velocity value is the target amplitude. In the other kinds it is passed to the state's
 * settle, fling or offset animation.
 */
package unnamed

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.SwipeableState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.WavyProgressIndicatorKt

class MotionSettleCoroutine(
    private val kind: Int,
    private val target: Any,
    private val velocity: Float,
) {
    suspend fun run() {
        when (kind) {
            0 -> (target as AnchoredDraggableState<*>).settle(velocity)
            1 -> {
                val host = target as AmplitudeAnimationHost
                // Without an amplitude animatable, nothing is animated and the zero callback is
                // skipped.
                val animatable = AmplitudeAnimationHost.amplitudeAnimatable(host) ?: return
                val spec =
                    if ((animatable.value as Float) < velocity) {
                        WavyProgressIndicatorKt.getIncreasingAmplitudeAnimationSpec()
                    } else {
                        WavyProgressIndicatorKt.getDecreasingAmplitudeAnimationSpec()
                    }
                animatable.animateTo(velocity, spec, block = AmplitudeFrameListener(host, 1))
                // This runs only after animateTo returns normally, so a cancelled animation never
                // reaches the zero callback.
                if (velocity == 0.0f) {
                    host.onAnimatedToZero()
                }
            }
            2 -> {
                val state = target as PullRefreshState
                // Running through the state's mutator mutex keeps this offset animation from
                // overlapping another mutation of the same state.
                state.mutatorMutex.mutate(block = PullRefreshOffsetAnimation(state, velocity, null))
            }
            else -> (target as SwipeableState<*>).performFling(velocity)
        }
    }
}
