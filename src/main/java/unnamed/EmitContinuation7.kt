@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

/**
 * Continuation class for EmitterCollector.emit.
 * - result: value the continuation was resumed with
 * - state: suspension label
 */
internal class EmitContinuation7(
    private val owner: EmitterCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var job: Job? = null
    var value: Any? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells emit it is resuming with this object, so it continues from
        // the saved label.
        this.state = this.state or Int.MIN_VALUE
        // The null argument is not read on resume.
        return owner.emit(null, this)
    }
}
