/*
 * Holds the state of a suspended minWith search over a channel, with fields named for a
 * comparator, channel, iterator and running best element, so the search can continue after it
 * suspends. Each resume goes through invokeSuspend, which re-enters minWith with this object as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.Comparator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.minWith

class MinWithContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var comparator: Comparator<Any?>? = null
    var channel: ReceiveChannel<Any?>? = null
    var best: Any? = null
    var iterator: ChannelIterator<Any?>? = null
    var current: Any? = null
    var index: Int = 0
    var count: Int = 0
    var suspendResult: Any? = null
    /**
     * Flag bits for the resume point; invokeSuspend sets the sign bit (Int.MIN_VALUE) on every
     * resume.
     */
    var labelBits: Int = 0

    /**
     * Stores the resumed outcome, marks this frame by setting the top bit of labelBits, and
     * re-enters minWith with null arguments and this frame as its continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        labelBits = labelBits or Int.MIN_VALUE
        return minWith(null, null, this)
    }
}
