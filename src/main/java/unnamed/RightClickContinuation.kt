/*
 * Holds the suspended state of a wait for the first right-click down; on resumption it stores the
 * result, sets label's sign bit, and re-calls awaitFirstRightClickDown with a null receiver.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RightClickContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: AwaitPointerEventScope? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return awaitFirstRightClickDown(null, this)
    }
}
