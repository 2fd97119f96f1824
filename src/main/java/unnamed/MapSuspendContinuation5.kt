/*
 * Holds the suspended state of UiEventCollector.animateToNearestAnchor. Resuming stores the
 * result, sets the top bit of label and calls that method again with a null first argument and
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapSuspendContinuation5(val owner: UiEventCollector, continuation: Continuation<Any?>?): ContinuationImpl(continuation) {

    var result: Any? = null
    var map: Map<*, *>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.animateToNearestAnchor(null, this)
    }
}
