package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consume

/**
 * Consumes all elements from the given channel.
 *
 * ```
 * for (x in channel) { ... }
 * ```
 *
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend inline fun <E> BroadcastChannel<E>.consumeEach(crossinline action: (E) -> Unit): Unit {
    // Opens a fresh subscription and cancels it when the loop ends or action throws.
    consume {
        for (element in this) action(element)
    }
}
