/*
 * Continuation frame for the suspending ReceiveChannel.lastIndexOf. Its fields keep that
 * function's state between suspensions, and invokeSuspend re-enters the function with this frame
 * so it continues instead of restarting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastIndexOf

class LastIndexOfContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var receiver: Any? = null
    @JvmField var value: Any? = null
    @JvmField var lastIndexRef: Ref.IntRef? = null
    @JvmField var indexRef: Ref.IntRef? = null
    @JvmField var source: Any? = null
    @JvmField var channel: ReceiveChannel<*>? = null
    @JvmField var item: Any? = null
    @JvmField var iterator: ChannelIterator<*>? = null
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var step: Int = 0
    @JvmField var result: Result<Any?>? = null
    /**
     * label records which suspension point to continue from; invokeSuspend sets its sign bit
     * before re-entry.
     */
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption, so the suspend function continues from its saved state
        label = label or Int.MIN_VALUE
        // Passing this frame as the continuation lets lastIndexOf pick up its saved iteration
        // state, such as the iterator and index counters, from the fields above.
        return (ReceiveChannel<Any?>::lastIndexOf as Function3<ReceiveChannel<Any?>?, Any?, Continuation<Any?>, Any?>)(
            null,
            null,
            this
        )
    }
}
