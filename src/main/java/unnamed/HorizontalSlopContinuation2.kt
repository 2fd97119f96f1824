/*
 * Stores the locals of awaitHorizontalPointerSlopOrCancellation across suspension: the pointer
 * scope, the current change, the slop detector, the over-slop amount and a total-distance
 * reference. invokeSuspend records the result and sets the sign bit of label to flag a resumption.
 * It then calls that function again with null and zero arguments and this continuation, so the
 * function resumes from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.gestures.TouchSlopDetector
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class HorizontalSlopContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var awaitScope: AwaitPointerEventScope? = null
    var block: Function2<*, *, *>? = null
    var change: PointerInputChange? = null
    var label: Int = 0
    var overSlop: Float = 0f
    var result: Result<Any?>? = null
    var totalDistanceRef: Ref.LongRef? = null
    var touchSlopDetector: TouchSlopDetector? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return awaitHorizontalPointerSlopOrCancellation(null, 0L, 0, null, this)
    }
}
