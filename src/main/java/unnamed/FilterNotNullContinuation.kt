/*
 * Holds the suspended state of a filterNotNullTo call, which copies non-null elements from a
 * receive channel into a send channel. The fields keep the channels, the iterator, the current
 * element and integer locals alive across suspensions, while result and label record the resumed
 * value and the current step. Each resume stores the result, marks the label and calls back into
 * filterNotNullTo.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.filterNotNullTo

class FilterNotNullContinuation(completionContinuation: Continuation<Any?>?) :
    ContinuationImpl(completionContinuation) {

    var receiverSlot: Any? = null
    var destination: SendChannel<Any?>? = null
    var destinationSlot: Any? = null
    var source: ReceiveChannel<Any?>? = null
    var sourceSlot: Any? = null
    var iterator: ChannelIterator<Any?>? = null
    var iteratorSlot: Any? = null
    var elementSlot: Any? = null
    var intSlot0: Int = 0
    var intSlot1: Int = 0
    var intSlot2: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Setting the sign bit tells the re-entered function that this continuation is being
        // resumed, not freshly passed in.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters filterNotNullTo with null arguments; it resumes from the state kept in this continuation
        val reference: suspend ReceiveChannel<Any>.(SendChannel<Any>) -> SendChannel<Any> = ReceiveChannel<Any>::filterNotNullTo
        @Suppress("UNCHECKED_CAST")
        return (reference as (ReceiveChannel<Any>?, SendChannel<Any>?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
