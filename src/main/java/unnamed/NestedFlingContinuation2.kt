/*
 * Asks a nested scroll connection for its post-fling velocity, reporting zero for both the
 * consumed and the available velocity.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

class NestedFlingContinuation2(
    private val connection: NestedScrollConnection
) {

    suspend fun run(): Velocity {
        return connection.onPostFling(Velocity.Zero, Velocity.Zero)
    }
}
