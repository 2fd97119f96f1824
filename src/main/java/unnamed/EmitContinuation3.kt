/*
 * Keeps the suspended state of IndexingFlowCollector.emit (saved argument, last result and step
 * label); invokeSuspend stores the result and re-enters emit with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation3(owner: IndexingFlowCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    val owner: IndexingFlowCollector = owner
    var firstArg: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags a resumption while the lower bits keep the saved step.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.emit(null, this)
    }
}
