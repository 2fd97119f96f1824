/*
 * Suspends until the channel closes, then returns its last received element, or null if it
 * received none.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastOrNull

suspend fun ReceiveChannel<*>.lastOrNullContinuation(): Any? =
    lastOrNull()
