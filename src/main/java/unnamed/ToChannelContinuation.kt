/*
 * Suspends while toChannel copies the elements of source into destination; the file-level
 * suppression gives access to that channel helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.toChannel

suspend fun toChannelContinuation(source: ReceiveChannel<Any?>, destination: SendChannel<Any?>) {
    source.toChannel(destination)
}
