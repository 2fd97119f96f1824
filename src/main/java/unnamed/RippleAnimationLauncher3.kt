/*
 * Starts RippleLaunchBlock for the captured animation as a new coroutine in the given scope and
 * returns its Job.
 */
package unnamed

import androidx.compose.material3.internal.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RippleAnimationLauncher3(
    private val animation: RippleAnimation
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job = scope.launch(block = RippleLaunchBlock(this.animation, null, 3))
}
