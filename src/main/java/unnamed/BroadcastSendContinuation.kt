/*
 * Continuation for a suspended broadcast-channel send. Each resume records the result and sets the
 * sign bit of label. It then calls channel.send again with this object as its continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BroadcastChannelImpl

class BroadcastSendContinuation(@JvmField val channel: BroadcastChannelImpl<Any?>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null
    @JvmField var savedIterator: Iterator<*>? = null
    @JvmField var savedFourth: Any? = null
    @JvmField var savedFifth: Any? = null
    @JvmField var savedInt: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        // The element handed to send is null. The returned value is either send's result or the
        // suspension marker if it suspends again.
        return (channel::send).startCoroutineUninterceptedOrReturn(null, this)
    }
}
