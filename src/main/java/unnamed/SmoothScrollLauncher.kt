/*
 * Each invocation launches a separate coroutine in the given scope that runs ScrollByDeltaTask
 * with the density, scroll state and delta, and returns without waiting for it.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmoothScrollLauncher(private val scope: CoroutineScope, private val density: Density, private val scrollState: ScrollState, private val scrollDelta: Float) :
    () -> Unit {
    override fun invoke() {
        scope.launch(block = ScrollByDeltaTask(density, scrollState, scrollDelta, null))
    }
}
