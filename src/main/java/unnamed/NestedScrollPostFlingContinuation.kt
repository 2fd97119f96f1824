/*
 * Calls the node's internal post-fling hook with zero velocities and returns its result, and the
 * suppressions allow that access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity

internal suspend fun NestedScrollNode.nestedScrollPostFling(): Velocity {
    return onPostFling(Velocity.Zero, Velocity.Zero)
}
