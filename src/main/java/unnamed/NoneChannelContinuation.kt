/*
 * Suspension state for none. It holds the channel and the saved values between suspensions, and it
 * records the result on resumption before calling none again with itself.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.none

/**
 * The continuation class that is used by [none] function.
 */
@Suppress("PrivatePropertyName")
class NoneChannelContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var channel: ReceiveChannel<*>? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var result: Result<Any?>? = null

    @JvmField
    var stateLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the high bit of stateLabel while keeping its lower bits, then re-enters none with a
        // null receiver and this continuation.
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return none(null, this@NoneChannelContinuation)
    }
}
