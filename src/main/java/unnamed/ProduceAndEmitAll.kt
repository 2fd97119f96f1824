/*
 * Starts the channel flow's producer in the calling scope and forwards each element from the
 * resulting channel to the collector. It suspends until the channel is exhausted.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
suspend fun <T> CoroutineScope.produceAndEmitAll(flowCollector: FlowCollector<T>, channelFlow: ChannelFlow<T>) {
    val receiveChannel = channelFlow.produceImpl(this)
    flowCollector.emitAll(receiveChannel)
}
