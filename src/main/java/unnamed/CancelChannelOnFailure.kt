/*
 * Processes one channel receive result. On success, the value is stored in the shared reference.
 * On a failure that carries an exception, that exception is rethrown. On a failure without one,
 * the channel is cancelled with ChildCancelledException and the reference is set to the DONE
 * marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.DONE
import kotlin.jvm.internal.Ref

internal class CancelChannelOnFailure(private val resultRef: Ref.ObjectRef<Any?>, private val channel: ReceiveChannel<*>) {
    operator fun invoke(it: ChannelResult<Any?>) {
        val failure = it.isFailure
        if (!failure) {
            resultRef.element = it.getOrNull()
        }
        if (failure) {
            it.exceptionOrNull()?.let { e -> throw e }
            channel.cancel(ChildCancelledException())
            resultRef.element = DONE
        }
    }
}
