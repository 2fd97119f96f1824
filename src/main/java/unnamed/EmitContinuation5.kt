/*
 * Stores the state of a suspended FlowCollectorAdapter.emit call; when resumed it keeps the
 * result, sets the sign bit of stateBits and re-enters emit with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Класс-продолжение для корутинного вызова emit(...) у FlowCollectorAdapter.
 */
class EmitContinuation5(owner: FlowCollectorAdapter<Any?>, completion: Continuation<in Any?>?) : ContinuationImpl(completion) {

    var value: Any? = null

    var result: Result<Any?>? = null

    var stateBits = 0 // старший бит выставляется при возобновлении

    val owner = owner

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Integer.MIN_VALUE has only the sign bit set, so the OR keeps every other bit of
        // stateBits.
        stateBits = stateBits or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
