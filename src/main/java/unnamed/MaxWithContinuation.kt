/*
 * Holds the suspended state of a maxWith call. The receiver, comparator, channel, iterator and the
 * largest element seen so far are kept in fields between suspensions. When resumed, invokeSuspend
 * stores the result, flags the label and calls maxWith again with this object so it continues from
 * the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.maxWith

class MaxWithContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var receiver: Any? = null

    @JvmField
    var comparator: Comparator<Any?>? = null
    @JvmField
    var channel: ReceiveChannel<*>? = null
    @JvmField
    var cause: Any? = null
    @JvmField
    var iterator: ChannelIterator<*>? = null
    @JvmField
    var max: Any? = null
    @JvmField
    var consumeMarker = 0
    @JvmField
    var maxWithMarker = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // the resumed state machine reads the raw, unboxed result
        this.result = result.value
        // The sign bit tells maxWith that this is a resumption, so it reads the saved fields
        // rather than allocating new state.
        label = label or Int.MIN_VALUE
        // re-enters maxWith with this continuation so it resumes from the stored label
        val maxWithFunction: suspend ReceiveChannel<Any>.(Comparator<in Any>) -> Any? =
            ReceiveChannel<Any>::maxWith
        // The cast passes the continuation as an explicit third argument. The receiver and
        // comparator are null here because the resumed call takes them from the fields.
        return (maxWithFunction as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
