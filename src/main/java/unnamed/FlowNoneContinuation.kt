/*
 * Keeps the state for resuming the Flow none operator. On resume it saves the outcome, flags
 * labelState with its sign bit and calls none again, passing null for both the flow and the second
 * argument and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.none

internal class FlowNoneContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var flow: Any? = null
    var collector: Any? = null
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Integer.MIN_VALUE
        // Calls the suspend function with this object as its continuation.
        return (Flow<Any?>::none as (Flow<Any?>?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
