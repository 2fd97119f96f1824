/*
 * Calls the connection's onPostFling with zero consumed and zero available velocity and returns
 * the velocity it reports.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

public class FlingContinuation (private val connection: NestedScrollConnection) {
    suspend fun run(): Velocity {
        return this.connection.onPostFling(Velocity.Zero, Velocity.Zero)
    }
}
