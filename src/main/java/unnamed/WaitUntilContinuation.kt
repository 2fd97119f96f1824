/*
 * Holds the state of a suspended waitUntil call in its condition, deadline, result and label
 * fields. invokeSuspend stores the resume result, sets the sign bit of label and calls
 * `access$waitUntil` again with this object.
 */
package unnamed

import androidx.compose.material3.`access$waitUntil`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of `waitUntil`; resuming re-enters the suspended function. */
class WaitUntilContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var condition: Function0<*>? = null

    @JvmField
    var deadline: Long = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return `access$waitUntil`(null, this)
    }
}
