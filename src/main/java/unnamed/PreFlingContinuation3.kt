package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

/**
 * Suspending call to the backdrop scaffold's swipe-consuming nested scroll
 * connection's `onPreFling` with zero velocity.
 */
suspend fun NestedScrollConnection.preFlingOf(): Velocity =
    this.onPreFling(Velocity.Zero)
