/*
 * A continuation that re-enters EmitOwner.emit on resume, keeping the emitted value, the resume
 * result and an integer state across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation6(
    private val owner: EmitOwner,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var value: Any? = null
    var result: Result<Any?>? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of state before emit is re-entered with this continuation.
        state = state or Integer.MIN_VALUE
        return owner.emit(null, this as Continuation<Unit>)
    }
}
