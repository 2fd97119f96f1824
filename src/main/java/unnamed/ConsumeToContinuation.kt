/*
 * Holds the suspended state of a consumeTo call. The receiver, destination, channel, iterator and
 * progress markers are kept in fields across suspension points. When the call resumes,
 * invokeSuspend stores the result, flags the label and calls consumeTo again with this object, so
 * the call picks up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeTo

class ConsumeToContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var receiver: Any? = null

    @JvmField
    var destination: MutableCollection<Any?>? = null
    @JvmField
    var channelReceiver: Any? = null
    @JvmField
    var channel: ReceiveChannel<*>? = null
    @JvmField
    var cause: Any? = null
    @JvmField
    var iterator: ChannelIterator<*>? = null
    @JvmField
    var consumeMarker = 0
    @JvmField
    var consumeEachMarker = 0
    @JvmField
    var actionMarker = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // the resumed state machine reads the raw, unboxed result
        this.result = result.value
        // Setting the sign bit marks the call as a resumption. consumeTo then reuses this object
        // and its saved fields instead of starting fresh.
        label = label or Int.MIN_VALUE
        // re-enters consumeTo with this continuation so it resumes from the stored label
        val consumeToFunction: suspend ReceiveChannel<Any?>.(MutableCollection<Any?>) -> MutableCollection<Any?> =
            ReceiveChannel<Any?>::consumeTo
        // The cast exposes the continuation as an ordinary third parameter. The receiver and
        // argument are passed as null because the resumed call reads them from the fields.
        return (consumeToFunction as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
