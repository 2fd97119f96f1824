package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.firstOrNull

/**
 * Receives the first item of the channel, or `null` if there is none.
 */
suspend fun <E> ReceiveChannel<E>.channelFirstOrNull(): E? =
    this.firstOrNull()
