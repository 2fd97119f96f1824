// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Keeps the locals of a suspended horizontalDrag call between pointer events.
 */
class HorizontalDragContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var onDrag: Function1<*, *>? = null
    var receiverScope: AwaitPointerEventScope? = null
    var orientation: Orientation? = null
    var dragScope: AwaitPointerEventScope? = null
    /**
     * Mutable box, so changes to the pointer id persist across suspensions.
     */
    var pointerId: Ref.LongRef? = null
    /**
     * Last value or failure passed in on resume; starts as success(null).
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the re-entered function that this is a resume, not a fresh call.
        label = label or Int.MIN_VALUE
        // re-enters horizontalDrag, which resumes from the state kept in this continuation
        val drag: suspend AwaitPointerEventScope.(PointerId, (PointerInputChange) -> Unit) -> Boolean =
            AwaitPointerEventScope::horizontalDrag
        // A suspend function takes its continuation as a hidden last parameter, and this cast
        // makes it explicit; the call returns the Boolean outcome or the suspension marker.
        return (drag as (AwaitPointerEventScope?, PointerId, Any?, Continuation<Any?>) -> Any?)(null, PointerId(0L), null, this)
    }
}
