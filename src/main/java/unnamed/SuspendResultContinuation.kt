/*
 * Continuation frame for a suspend routine of SuspendActionHolder: on resume it stores the result,
 * sets the label's sign bit and re-enters SuspendActionHolder.execute with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation(
    @JvmField val owner: SuspendActionHolder,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return SuspendActionHolder.execute(owner, this)
    }
}
