/*
 * Holds the suspended state of a cursor-handle drag detection on a TextFieldSelectionState and,
 * when resumed, re-enters detectCursorHandleDragGestures with itself as the continuation.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

private class CursorHandleDragContinuation(
    val state: TextFieldSelectionState,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var startOffsetRef: Ref.LongRef? = null
    var endOffsetRef: Ref.LongRef? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resumption, so the callee continues from the
        // saved label.
        label = label or (Int.MIN_VALUE)
        return state.detectCursorHandleDragGestures(null, this)
    }
}
