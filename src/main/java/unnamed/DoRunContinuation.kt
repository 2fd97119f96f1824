/*
 * Coroutine state for doRun: it keeps a spare slot for the runner, the last resume result and a
 * resume label, then re-enters doRun with itself so the call continues where it paused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes SuspendRunner.doRun with the stored result and label.
class DoRunContinuation(
    @JvmField val runner: SuspendRunner,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    @JvmField
    var spilledRunner: SuspendRunner? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags the label as a resumption, so doRun can tell this
        // continuation from a fresh call.
        label = label or Int.MIN_VALUE
        return runner.doRun(this)
    }
}
