@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Waits for the first down and reports its position to [onEvent]. When [onLongPress] is not null,
 * keeps waiting until that pointer is no longer pressed and then invokes [onLongPress].
 */
internal suspend fun AwaitPointerEventScope.awaitTapOnPressOrLongPress(
    onEvent: TapOnPosition,
    onLongPress: (() -> Unit)?,
) {
    // Passing requireUnconsumed = false means a down that another handler already consumed still
    // counts.
    val down = awaitFirstDown(requireUnconsumed = false)
    onEvent.onEvent(down.position)
    if (onLongPress == null) {
        return
    }
    while (true) {
        val event = awaitPointerEvent()
        val stillDown =
            event.changes.any { it.id == down.id && it.pressed }
        if (!stillDown) {
            onLongPress.invoke()
            break
        }
    }
}
