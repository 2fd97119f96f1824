/*
 * Holds the suspended state of CoroutineStateMachine.loadMap between resumptions: the resume
 * result, the label and the locals kept across suspension points.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [CoroutineStateMachine.loadMap]. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class MapSuspendContinuation4(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: Any? = null
    var result : Any? = null
    var label = 0
    override fun invokeSuspend(res: Result<Any?>): Any? {
        this.result = res
        // Sets the sign bit on label to mark a resume before loadMap is re-entered with this
        // continuation.
        this.label = this.label or Int.MIN_VALUE
        return CoroutineStateMachine.loadMap(null, null, null, this)
    }
    var questions: Map<*, *>? = null
    var scratch: Any? = null
}
