/*
 * Holds the suspended state of the waitNextScrollDelta step inside MouseWheelScrollingLogic's
 * dispatchMouseWheelScroll. On resume, invokeSuspend stores the outcome and flags label, then
 * calls back through the access method with this object, so the function continues where it
 * paused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class MouseWheelScrollContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var result: Any? = null
  /**
   * This field and the fields below keep the shared ObjectRef and FloatRef references, and the
   * scrolling logic objects, alive across the suspension, so the resumed function can read them
   * back.
   */
  @JvmField var scrollLogic: Ref.ObjectRef<Any?>? = null
  @JvmField var scrollMutation: Ref.FloatRef? = null
  @JvmField var mouseWheelLogic: MouseWheelScrollingLogic? = null
  @JvmField var scrolling: ScrollingLogic? = null
  @JvmField var scrollMutationReference: Ref.ObjectRef<Any?>? = null

  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the resume flag so the callee continues from its saved state.
    this.label = this.label or Int.MIN_VALUE
    return MouseWheelScrollingLogic.`_access$dispatchMouseWheelScroll$waitNextScrollDelta`(null, null, null, null, null, 0L, this)
  }
}
