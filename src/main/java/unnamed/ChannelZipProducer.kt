package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class ChannelZipProducer(
    private val leftChannel: ReceiveChannel<Any?>,
    private val rightChannel: ReceiveChannel<Any?>,
    private val combiner: Function2<Any?, Any?, Any?>
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend operator fun invoke(producerScope: ProducerScope<Any?>) {
        // leftChannel is only read, never cancelled here. consumeEach cancels rightChannel when it
        // finishes.
        val leftReceiver = leftChannel.iterator()

        // Sends combiner(right, left) for each pair; right elements without a left partner are consumed and dropped.
        rightChannel.consumeEach { rightElement ->
            if (!leftReceiver.hasNext()) return@consumeEach
            // hasNext suspends until left yields or closes, so pairs keep arrival order.
            val leftElement = leftReceiver.next()
            producerScope.send(combiner(rightElement, leftElement))
        }
    }
}
