/*
 * Holds the state for resuming PressGestureScopeImpl.awaitRelease. On resume it records the
 * outcome, sets the sign bit of labelState and calls awaitRelease on scope again, with this object
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PressReleaseContinuation(
    val scope: PressGestureScopeImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Integer.MIN_VALUE
        // Calls the suspend function with this object as its continuation.
        return (PressGestureScopeImpl::awaitRelease as (PressGestureScopeImpl, Continuation<Any?>) -> Any?)(scope, this)
    }
}
