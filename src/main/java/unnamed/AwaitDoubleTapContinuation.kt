package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

// Waits for a down event that comes no sooner than the double-tap minimum time after [first].
suspend fun AwaitPointerEventScope.awaitDoubleTap(
    first: PointerInputChange
): PointerInputChange {
    var change: PointerInputChange
    // Downs before endTime are skipped. For example, a first down at 1000 with a 40 ms minimum
    // waits for 1040 or later.
    val endTime = first.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    do {
        change = awaitFirstDown()
    } while (change.uptimeMillis < endTime)
    return change
}
