package unnamed

import androidx.compose.foundation.gestures.DragGestureNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DragCancelContinuation(
    private val node: DragGestureNode,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelBits: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.labelBits = this.labelBits or Integer.MIN_VALUE
        // Re-enters processDragCancel with this continuation, so it resumes from the label where
        // it suspended.
        return node.processDragCancel(this)
    }
}
