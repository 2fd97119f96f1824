/*
 * Keeps the state of touchSelectionFirstPress between suspension and resumption, so the function
 * can continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resume point for touchSelectionFirstPress: stores the result, flags the resume and re-enters the function.
public class TouchSelectionFirstPressContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
   /**
    * scope, observer and change start null and hold values kept across a suspension.
    */
   @JvmField var scope: AwaitPointerEventScope? = null
   @JvmField var observer: TextDragObserver? = null
   @JvmField var change: PointerInputChange? = null
   @JvmField var result: Any? = null
   @JvmField var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // Setting the sign bit marks a resumption while the low bits still hold the state. For
      // example, label 1 becomes Int.MIN_VALUE or 1.
      label = label or Int.MIN_VALUE
      return SelectionGesturesKt.touchSelectionFirstPress(null, null, null, this)
   }
}
