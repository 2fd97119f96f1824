/*
 * Keeps the suspended state of awaitFirstDown: the pointer scope, pass and requireUnconsumed flag,
 * plus result and label. On resume, invokeSuspend saves the outcome, flags label and calls
 * awaitFirstDown again with placeholder arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation holding the suspended state of awaitFirstDown.
internal class AwaitFirstDownContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var pointerScope: AwaitPointerEventScope? = null
    var pass: PointerEventPass? = null
    var requireUnconsumed: Boolean = false
    
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw outcome is stored as is, so a failure is kept here rather than thrown.
        this.result = result.value
        // The sign bit marks a resumption, and the low bits still hold the state index.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters awaitFirstDown, which takes its arguments back from this continuation
        @Suppress("UNCHECKED_CAST")
        val awaitFirstDownCall = AwaitPointerEventScope::awaitFirstDown as
            (AwaitPointerEventScope?, Boolean, PointerEventPass?, Continuation<Any?>) -> Any?
        return awaitFirstDownCall(null, false, null, this)
    }
}
