/*
 * Holds the state of a suspending call to d's i. On resume it stores the result, sets the label's
 * sign bit and calls i again with itself as the continuation. The suppression lets this file reach
 * members of d that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.coroutines.d
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [d.i] call.
 * */
class RoomCoroutineContinuation(
    val owner: d,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

        var payload : Any? = null

        var failure : Throwable? = null

        var counter: Int = 0

        var result: Any? = null

        var resumeLabel : Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {

        this.result = result
        // Sign bit marks the call as being resumed
        resumeLabel = resumeLabel or Int.MIN_VALUE

        return owner.i(null, null, this)
    }
}
