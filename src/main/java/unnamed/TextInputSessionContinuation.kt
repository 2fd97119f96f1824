/*
 * Resumption frame for establishTextInputSession: it stores the result and calls the function
 * again, passing itself as the continuation.
 */
package unnamed

import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that re-enters `establishTextInputSession` when it is resumed.
 */
class PlatformTextInputSessionContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of the label while the lower bits keep the state number.
        label = label or Int.MIN_VALUE
        return PlatformTextInputModifierNodeKt.establishTextInputSession(null, null, this)
    }
}
