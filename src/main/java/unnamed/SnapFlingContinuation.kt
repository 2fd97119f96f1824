/*
 * Continuation for SnapFlingBehavior's suspending tryApproach: invokeSuspend stores the resumed
 * result, sets label's sign bit so the call treats this as a resume, and calls tryApproach again
 * with itself.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapFlingContinuation(val behavior: SnapFlingBehavior, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return SnapFlingBehavior.`_access$tryApproach`(behavior, null, 0.0f, 0.0f, null, this)
    }
}
