/*
 * Starts three RippleAnimationStep coroutines, with indexes 0 to 2, on one RippleAnimation.
 */
package unnamed

import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class RippleAnimationLauncher2(
    private val rippleAnimation: RippleAnimation,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch(block = RippleAnimationStep(rippleAnimation, 0))
        scope.launch(block = RippleAnimationStep(rippleAnimation, 1))
        // Only the third Job is returned; cancelling it does not stop the first two.
        return scope.launch(block = RippleAnimationStep(rippleAnimation, 2))
    }
}
