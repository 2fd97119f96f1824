/*
 * Holds the saved locals and resume point of a suspended awaitVerticalPointerSlopOrCancellation
 * call; when resumed, invokeSuspend records the result and calls that function again with this
 * object, from which the call reads its state, so the other arguments are left null or zero.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.gestures.TouchSlopDetector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AwaitVerticalSlopContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var callback: Function2<*, *, *>? = null
    var scope: AwaitPointerEventScope? = null
    var pointer: Ref.LongRef? = null
    var touchSlopDetector: TouchSlopDetector? = null
    var change: PointerInputChange? = null
    var slop: Float = 0.0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resumed call.
        this.label = this.label or Integer.MIN_VALUE
        return DragGestureDetectorKt.awaitVerticalPointerSlopOrCancellation_gDDlDlE(
            null,
            0L,
            0,
            null,
            this
        )
    }
}
