/*
 * Resumes awaitCancellation. invokeSuspend stores the incoming result and sets the sign bit of
 * label. It then restarts awaitCancellation with this object as its continuation and returns
 * either its result or the suspension marker.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.awaitCancellation

class AwaitCancellationContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        label = label or Integer.MIN_VALUE
        return (::awaitCancellation).startCoroutineUninterceptedOrReturn(this)
    }
}
