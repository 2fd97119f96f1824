/*
 * Reads each element of a channel in order and sends on only those the predicate accepts, passing
 * each element's zero-based position.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.channelFilterIndexed(
    channel: ReceiveChannel<E>,
    predicate: suspend (Int, E) -> Boolean
) {
    var index = 0
    val iterator: ChannelIterator<E> = channel.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        // The index advances for rejected elements too.
        val index2 = index + 1
        if (predicate(index, next)) {
            send(next)
        }
        index = index2
    }
}
