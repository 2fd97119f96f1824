/*
 * Forwards each element of the source channel whose transformed key has not been seen before, so
 * the first element for each key is sent and later duplicates are dropped.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal suspend fun ProducerScope<Any>.distinctChannelProducer(
    source: ReceiveChannel<Any>,
    transform: suspend Any.() -> Any,
) {
    val keySet = HashSet<Any>()
    val consumerIterator = source.iterator()
    while (consumerIterator.hasNext()) {
        val element = consumerIterator.next()
        val key = transform(element)
        // The key set is never cleared, so it holds every distinct key until the source ends.
        if (!keySet.contains(key)) {
            send(element)
            keySet.add(key)
        }
    }
}
