/*
 * Starts a ripple's animation work as three child coroutines of the given scope, each a
 * RippleAnimationStep numbered 0 to 2 sharing one animation object.
 */
package unnamed

import androidx.compose.material3.internal.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RippleAnimationLauncher(
    private val animation: RippleAnimation
) : suspend (CoroutineScope) -> Job {
    // Launches the three animation steps side by side and returns the last job
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch(block = RippleAnimationStep(animation, null, 0) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = RippleAnimationStep(animation, null, 1) as suspend CoroutineScope.() -> Unit)
        // Cancelling the returned job leaves the first two steps running; they end only with the
        // scope.
        return scope.launch(block = RippleAnimationStep(animation, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}
