/*
 * Holds the state for resuming awaitHorizontalPointerSlopOrCancellation. Each resume stores the
 * outcome, sets the sign bit of labelState and calls the function again with this object as its
 * continuation. The call passes null for the scope and the last argument, pointer id 0 and
 * PointerType.Unknown. No field other than result and labelState is written in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.internal.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

internal class HorizontalSlopContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var onDrag: Function2<*, *, *>? = null
    var scope: AwaitPointerEventScope? = null
    /**
     * Ref.LongRef is a mutable box, so a value written through it is visible to every holder of
     * the same reference.
     */
    var pointerId: Ref.LongRef? = null
    var change: PointerInputChange? = null
    var totalX = 0f
    var totalY = 0f
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Integer.MIN_VALUE sets bit 31 and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.labelState = this.labelState or Integer.MIN_VALUE
        // Calls the suspend function with this object as its continuation.
        return (AwaitPointerEventScope::awaitHorizontalPointerSlopOrCancellation as (AwaitPointerEventScope?, PointerId, PointerType, Any?, Continuation<Any?>) -> Any?)(
            null, PointerId(0L), PointerType.Unknown, null, this
        )
    }
}
