/*
 * Keeps the suspended state of the drag-gesture processing routine so it can be resumed. Its
 * fields are slots for the routine's values across suspensions, such as the slop detector, the
 * accumulated drag and the current pointer change. Resuming re-enters processDragGesture with this
 * object.
 */
package unnamed

import androidx.compose.foundation.gestures.TouchSlopDetector
import androidx.compose.foundation.gestures.processDragGesture
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation class for the coroutine state machine of `processDragGesture`.
 */
class ProcessDragGestureContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var down: Any? = null
    var pointerId: Any? = null
    var awaitContext: Any? = null
    var dragScope: Any? = null
    var startEvent: Any? = null
    var lastEvent: Any? = null
    var dragAmount: Any? = null
    var pointerSlop: Any? = null
    var overSlopOffset: Any? = null
    /**
     * A shared Long reference, so any holder of the same reference sees updates made through it.
     */
    var totalDrag: Ref.LongRef? = null
    var touchSlopDetector: TouchSlopDetector? = null
    var pointerChange: PointerInputChange? = null
    var isDragStarted: Boolean = false
    var overSlopAmount: Float = 0.0f
    var result: Result<Any?> = Result.success(null)
    var stateLabel: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        stateLabel = stateLabel or Int.MIN_VALUE
        // Every regular argument is null, and only this continuation is passed, after the sign bit
        // of stateLabel was set above.
        return processDragGesture(null, null, null, null, null, null, null, null, this)
    }
}
