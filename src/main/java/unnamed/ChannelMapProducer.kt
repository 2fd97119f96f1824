package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class ChannelMapProducer(
    private val channel: ReceiveChannel<Any?>,
    private val transform: suspend (Any?) -> Any?,
) : suspend (ProducerScope<Any?>) -> Unit {

    // Drains the channel, sending each transformed element; the channel is cancelled when done or on failure.
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // send suspends while the producer's buffer is full, so a slow consumer slows the drain;
        // order is kept.
        channel.consumeEach { scope.send(transform(it)) }
    }
}
