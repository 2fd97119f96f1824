/*
 * Keeps the suspended state of FlowCollectorEmitter.emit between suspensions. On resumption it
 * stores the outcome, sets the label's top bit and calls emit again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectorEmitContinuation(
    @JvmField val owner: FlowCollectorEmitter<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var spilledValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var stateLabel = 0


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateLabel = stateLabel or Int.MIN_VALUE
        return owner.emit(null, this)
    }

}
