/*
 * Keeps the state of a suspended record call on the recents repository, with fields for its
 * arguments and a time value, so the call can continue after it suspends.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.data.recents.RecentsRepositoryImpl
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RecentsRecordContinuation(
    val repository: RecentsRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var argument: Any? = null
    var repositoryArg: Any? = null
    var timeMillis: Long = 0
    var result: Any? = null
    var labelBits: Int = 0

    /**
     * Saves the outcome, sets the sign bit of labelBits to mark a resume, and re-enters record
     * with this frame as its continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return repository.record(null, 0L, this)
    }
}
