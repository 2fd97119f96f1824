/*
 * Runs the toolbar scroll behavior's post-fling step with zero consumed and zero available
 * velocity.
 */
package unnamed

import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.ui.unit.Velocity

class FloatingToolbarFlingContinuation(private val behavior: ExitAlwaysFloatingToolbarScrollBehavior) {
    suspend fun postFling() = behavior.onPostFling(Velocity.Zero, Velocity.Zero)
}
