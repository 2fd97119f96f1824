/*
 * Holds the suspended state of TimeoutRunner.withTimeout, including its job field. On resumption
 * it records the outcome and calls withTimeout again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

class WithTimeoutContinuation(
    @JvmField val owner: TimeoutRunner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var job: Job? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.withTimeout(0L, null, this)
    }
}
