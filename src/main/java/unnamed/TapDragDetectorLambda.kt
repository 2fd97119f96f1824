/*
 * Follows pointer events after a press until the gesture ends or is canceled, keeping shared refs
 * up to date for the caller. Each pass of the loop reads an event in the Main pass, then waits for
 * the Final pass. A deep press sets the deepPress ref. When the pressed pointer lifts, tracking
 * moves to another pressed pointer, and the loop exits if none remains.
 */
package unnamed

import androidx.compose.foundation.gestures.isDeepPress
import androidx.compose.foundation.gestures.isPointerUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds

import kotlin.jvm.internal.Ref

internal class TapDragDetectorLambda(
  private val deepPress: Ref.BooleanRef,
  private val downChange: Ref.ObjectRef<PointerInputChange>,
  private val trackedChange: Ref.ObjectRef<PointerInputChange?>,
) {
  suspend operator fun AwaitPointerEventScope.invoke() {
    var canceled = false
    while (!canceled) {
      val event = awaitPointerEvent(PointerEventPass.Main)
      if (event.changes.all { it.changedToUpIgnoreConsumed() }) canceled = true
      if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) canceled = true
      if (event.isDeepPress()) {
        deepPress.element = true
        canceled = true
      }
      // Cancels if any handler consumed a change during the Final pass.
      val finalEventCheckConsumption = awaitPointerEvent(PointerEventPass.Final)
      if (finalEventCheckConsumption.changes.any { it.isConsumed }) canceled = true
      // Even when canceled was set above, this iteration still updates the refs before the loop
      // condition ends it.
      if (event.isPointerUp(downChange.element.id)) {
        // Stop tracking once no pointer is pressed any more
        downChange.element = event.changes.firstOrNull { it.pressed } ?: break
        trackedChange.element = downChange.element
      } else {
        // While the pressed pointer stays down, trackedChange holds its change from this event, or
        // null if the event lacks it.
        trackedChange.element = event.changes.firstOrNull { it.id == downChange.element.id }
      }
    }
  }
}
