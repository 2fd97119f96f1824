/*
 * Holds the locals of a flow `any` call across suspensions. On resumption it stores the Result,
 * flags the label and calls FlowKt.any again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowKt

private class AnyFlowContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedA: Any? = null
    var savedB: Any? = null
    /**
     * Kept as a shared boolean reference so the match flag survives each suspension.
     */
    var found: Ref.BooleanRef? = null
    var savedD: Any? = null
    var collector: Any? = null
    var resultValue: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.labelBits = this.labelBits or Integer.MIN_VALUE
        return FlowKt.any(null, null, this)
    }
}
