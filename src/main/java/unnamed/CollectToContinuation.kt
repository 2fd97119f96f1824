/*
 * A continuation that re-enters CollectOwner.collectTo when a suspended collect resumes, carrying
 * the resume result, an integer state and the producer scope between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ProducerScope

class CollectToContinuation(
    private val owner: CollectOwner,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var producerScope: ProducerScope<*>? = null
    var result: Result<Any?>? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of state before handing this continuation back to collectTo.
        state = state or Integer.MIN_VALUE
        return owner.collectTo(null, this as Continuation<Unit>)
    }
}
