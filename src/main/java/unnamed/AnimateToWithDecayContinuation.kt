/*
 * Holds the suspended state of animateToWithDecay. On resume, invokeSuspend stores the outcome and
 * flags label, then calls the function again with this object so that it continues from the saved
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AnimateToWithDecayContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  /**
   * savedFloat and floatRef keep a plain Float and a shared FloatRef across the suspension, so
   * animateToWithDecay reads the same values back after resuming.
   */
  @JvmField var savedFloat: Float = 0f
  @JvmField var floatRef: Ref.FloatRef? = null
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the resume flag so the callee continues from its saved state.
    this.label = this.label or Int.MIN_VALUE
    return AnchoredDraggableKt.animateToWithDecay(null, null, 0.0f, null, null, this)
  }
}
