/*
 * Saves the state of the Compose drag function while it waits for pointer events. Its fields hold
 * the scope and the onDrag callback, and invokeSuspend records the outcome and calls drag again
 * with this continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragGestureContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var scope: AwaitPointerEventScope? = null
    @JvmField var onDrag: ((PointerInputChange) -> Unit)? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return drag(null, 0L, null, this)
    }
}
