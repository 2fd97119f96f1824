/*
 * Holds the locals target, map, key and value of a suspended CoroutineStateMachine.execute call.
 * On resume it saves the result, sets the top bit of label and calls execute again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendMapContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var target: Any? = null
    var map: Map<*, *>? = null
    var key: Any? = null
    var value: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return CoroutineStateMachine.execute(null, null, null, null, this)
    }
}
