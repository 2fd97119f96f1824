/*
 * Holds the saved state of a scroll-by suspend call so that the call can be resumed.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`_access$semanticsScrollBy_d_4ec7I`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ScrollByContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var valueRef: Ref.FloatRef? = null
    var scrollingLogic: ScrollingLogic? = null
    var result: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed result, so a failure never reaches the re-entry below.
        this.result = result.getOrThrow()
        resumeState = resumeState or Integer.MIN_VALUE
        // Re-enters the scroll-by function with this object, whose fields hold the state saved
        // before suspension.
        return `_access$semanticsScrollBy_d_4ec7I`(null, 0L, this)
    }
}
