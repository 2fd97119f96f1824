/*
 * A coroutine frame for a select. On resume it stores the Result, sets the top bit of label (so 1
 * becomes 0x80000001), and passes itself to the implementation's b.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.SelectImplementation

internal class SelectContinuation<R>(
    @JvmField
    val implementation: SelectImplementation<R>,
    continuation: Continuation<R>
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return implementation.b(this)
    }
}
