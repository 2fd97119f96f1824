/*
 * Suspends in busyReceive on the channel of the held mouse-wheel scrolling logic and returns what
 * it yields.
 */
package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.busyReceive

class BusyReceiveLoop(
    private val logic: MouseWheelScrollingLogic
) {
    suspend fun invokeSuspend(): Any? = busyReceive(logic.channel)
}
