/*
 * Forwards source elements to this producer while predicate holds; at the first failing element,
 * which is not sent, reading stops.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.ChannelFilterProducer(
    source: ReceiveChannel<E>,
    predicate: suspend (E) -> Boolean,
) {
    for (element in source) {
        if (predicate(element)) {
            send(element)
        } else {
            break
        }
    }
}
