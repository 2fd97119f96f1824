/*
 * Copies into a send channel each source element that the suspending predicate accepts, keeping
 * source order.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

internal class ChannelFilterProducer2<T>(
    private val source: ReceiveChannel<T>,
    private val transform: (suspend (T) -> Boolean)
) {
    /**
     * Returns once source is closed and drained; suspends while channel is full; predicate
     * exceptions propagate.
     */
    suspend fun produceTo(channel: SendChannel<T>) {
        val it = source.iterator()
        while (it.hasNext()) {
            val element = it.next()
            if (transform(element)) channel.send(element)
        }
    }
}
