/*
 * Keeps the suspended state of a singleOrNull call on a flow. Its fields hold the result holder,
 * the current value and the collector between suspensions, and resuming calls singleOrNull again
 * with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.singleOrNull

class SingleOrNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var spilledValue: Any? = null
    @JvmField var resultRef: Ref.ObjectRef<*>? = null
    @JvmField var value: Any? = null
    @JvmField var collector: FlowCollector<*>? = null
    @JvmField var result: Any? = null
    @JvmField var stateLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateLabel = stateLabel or Int.MIN_VALUE
        return singleOrNull(null, this)
    }
}
