package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/**
 * Dispatches a post-fling pass in which nothing was consumed and nothing is left available.
 *
 * @return The velocity consumed by the nested scroll parents.
 */
private suspend fun NestedScrollDispatcher.nestedFlingContinuation3(): Velocity {
    val consumed = Velocity.Zero
    val available = Velocity.Zero
    // Both velocities are zero, so parents get a post-fling notification with nothing to consume.
    return dispatchPostFling(consumed, available)
}
