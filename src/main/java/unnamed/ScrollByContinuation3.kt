/*
 * Keeps the state of the two-dimensional scrollBy call across a suspension, including a
 * Ref.LongRef, and on resume re-enters scrollBy so that it continues from the point recorded in
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Suspension state of the 2D scrollBy extension; resuming re-enters it with this state.
 */
class ScrollByContinuation3(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var consumed: Ref.LongRef? = null
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks the label as a resume of this continuation, while the lower bits keep the
    // suspension point.
    label = label or Int.MIN_VALUE
    // The call passes a null receiver and Offset.Zero, so only this continuation carries state
    // into the re-entered scrollBy.
    val scrollBy: suspend Scrollable2DState.(Offset) -> Offset = Scrollable2DState::scrollBy
    @Suppress("UNCHECKED_CAST")
    return (scrollBy as (Scrollable2DState?, Offset, Continuation<Any?>) -> Any?).invoke(null, Offset.Zero, this)
  }
}
