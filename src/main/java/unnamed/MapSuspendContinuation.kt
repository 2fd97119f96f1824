/*
 * Keeps the map, key and payload of CoroutineStateMachine.processMap across suspension.
 * invokeSuspend records the result and sets the sign bit of label to mark a resumption. It then
 * re-enters processMap with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapSuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var key: Any? = null
    var label: Int = 0
    var map: Map<*, *>? = null
    var payload: Any? = null
    var result: Result<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return CoroutineStateMachine.processMap(null, null, null, this)
    }
}
