/*
 * Holds the suspended state of AnchoredDraggableState.anchoredDrag. On resume, invokeSuspend
 * stores the outcome and flags label, then re-enters anchoredDrag with this object, which reads
 * result and label to pick up after its last suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.AnchoredDraggableState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDragContinuation(@JvmField val receiver: AnchoredDraggableState<*>, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the resume flag so the callee continues from its saved state.
    this.label = this.label or Int.MIN_VALUE
    return this.receiver.anchoredDrag(null, null, null, this)
  }
}
