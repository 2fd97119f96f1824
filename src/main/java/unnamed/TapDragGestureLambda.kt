/*
 * Detects a long press followed by a drag: onLongPress gets the press position, onDrag gets each
 * movement delta, and onDragEnd or onCancel closes the gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException

public suspend fun AwaitPointerEventScope.tapDragGesture(
    onLongPress: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onCancel: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit
) {
    try {
        val firstDown = awaitFirstDown(requireUnconsumed = false)
        // Null when the pointer lifts or is cancelled before the long-press timeout, in which case
        // no callback fires.
        val down = awaitLongPressOrCancellation(firstDown.id)
        if (down != null) {
            onLongPress(down.position)
            // True once every pointer is up, false if the drag is consumed elsewhere; the up
            // events are then consumed so the release is not seen as a tap.
            if (drag(down.id) { change -> onDrag(change, change.positionChange()) }) {
                currentEvent.changes.forEach { pointerInputChange ->
                    if (pointerInputChange.changedToUp()) {
                        pointerInputChange.consume()
                    }
                }
                onDragEnd()
            } else {
                onCancel()
            }
        }
    } catch (e: CancellationException) {
        // Coroutine cancellation also reports onCancel, then is rethrown so cancellation keeps
        // propagating.
        onCancel()
        throw e
    }
}
