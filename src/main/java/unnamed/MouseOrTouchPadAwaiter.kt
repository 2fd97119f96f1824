/*
 * Watches each pointer event in the Initial pass, which runs before descendants see the event. For
 * each event it reports whether the event came from something other than a mouse or touchpad.
 */
package unnamed

import androidx.compose.foundation.text.selection.isMouseOrTouchPad
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.awaitMouseOrTouchPad(onMouseOrTouchPad: (Boolean) -> Unit) {
    // The loop never returns normally. It ends only when the pointer-input coroutine running it is
    // cancelled.
    while (true) {
        val event = this.awaitPointerEvent(PointerEventPass.Initial)
        val mouseOrTouchPad = isMouseOrTouchPad(event)
        onMouseOrTouchPad(!mouseOrTouchPad)
    }
}
