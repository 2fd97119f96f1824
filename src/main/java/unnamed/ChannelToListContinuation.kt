/*
 * Drains the channel until it closes and returns every received element, in order, as one list.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList

class ChannelToListContinuation(private val channel: ReceiveChannel<Any?>) {

    suspend fun resume(): List<Any?> {
        return channel.toList()
    }
}
