/*
 * Routes vertical user scrolls into a pull gesture. Upward deltas go to onPull before the child
 * scrolls, downward leftovers go to onPull after it, and flings go to onRelease. Only the y amount
 * that onPull returns is reported as consumed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedScrollPullConnection(
    private val onPull: (pullDelta: Float) -> Float,
    private val onRelease: suspend (velocity: Float) -> Float,
    private val enabled: Boolean
) : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset =
        when {
            !enabled -> Offset.Zero
            // Negative y means upward. Offering it before the child lets the pull shrink first;
            // for example, onPull(-30) returning -30 consumes the whole delta.
            source == NestedScrollSource.UserInput && available.y < 0 -> Offset(0f, onPull(available.y))
            else -> Offset.Zero
        }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset =
        when {
            !enabled -> Offset.Zero
            source == NestedScrollSource.UserInput && available.y > 0 -> Offset(0f, onPull(available.y))
            else -> Offset.Zero
        }

    /**
     * Unlike the scroll callbacks, this does not check enabled, so onRelease is called for every
     * pre-fling.
     */
    override suspend fun onPreFling(available: Velocity): Velocity =
        Velocity(0f, onRelease(available.y))
}
