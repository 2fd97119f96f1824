/*
 * A continuation for a suspended awaitVerticalDragOrCancellation call. It keeps the pointer scope
 * and a mutable pointer id between resumptions. Resuming stores the result, sets the top bit of
 * label and re-enters that function with itself.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class VerticalDragContinuation2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var scope: AwaitPointerEventScope? = null
    /**
     * Ref.LongRef lets the suspended code update the pointer id in place across suspensions.
     */
    var pointerIdRef: Ref.LongRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return DragGestureDetectorKt.awaitVerticalDragOrCancellation_rnUCldI(null, 0L, this)
    }
}
