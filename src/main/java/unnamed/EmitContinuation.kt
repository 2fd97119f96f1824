/*
 * Carries fields across a suspension of owner.emit, and on resume calls emit again with itself as
 * the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class EmitContinuation(
    val owner: RunningFoldCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var refResult: Ref.ObjectRef<*>? = null

    var value: Any? = null

    var label: Int = 0

    /**
     * Stores the raw Result rather than an unwrapped value. It then sets the sign bit of label and
     * re-enters emit, passing null as the value and this object as the continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result

        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
