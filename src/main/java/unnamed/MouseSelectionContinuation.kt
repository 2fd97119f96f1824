/*
 * Holds a suspended mouse-selection routine's state so it can resume after pointer events arrive.
 * The scope, observer and completion flag persist in fields across suspension points, and
 * invokeSuspend records the delivered result before calling back into mouseSelection.
 */
package unnamed

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.mouseSelection
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Ref

internal class MouseSelectionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var pointerScope: AwaitPointerEventScope? = null
    var selectionObserver: MouseSelectionObserver? = null
    var selectionDone: Ref.BooleanRef? = null
    var result: Result<Any?> = Result.success(null)
    var stateLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of stateLabel marks this call as a resumption rather than a fresh
        // start.
        this.stateLabel = this.stateLabel or Int.MIN_VALUE
        // Re-enters the suspended mouseSelection with this continuation; its state is held in the fields above.
        @Suppress("UNCHECKED_CAST")
        val resume = AwaitPointerEventScope::mouseSelection as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
        return resume(null, null, null, null, this)
    }
}
