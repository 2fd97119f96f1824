/*
 * Suspension state for owner.rollback. Its fields keep values across suspension, and invokeSuspend
 * stores the result and re-enters rollback with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RollbackContinuation(
    val owner: androidx.room.coroutines.c,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedValue: Any? = null
    var connection: androidx.room.coroutines.d? = null
    var state: RollbackState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(suspendResult: Result<Any?>): Any? {
        result = suspendResult
        // Sets the sign bit of label before re-entering rollback.
        label = label or Int.MIN_VALUE
        return owner.rollback(null, this)
    }
}
