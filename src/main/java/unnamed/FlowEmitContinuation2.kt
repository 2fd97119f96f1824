/*
 * Holds the state for resuming owner.emit: when resumed, invokeSuspend records the outcome, sets
 * the top bit of labelState and calls emit again with a null value and this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowEmitContinuation2(
    val owner: FlowCollectorAdapter<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var value: Any? = null
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
