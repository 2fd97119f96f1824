/*
 * A key event callback that returns true when it consumes the event by requesting focus on
 * focusRequester, and false otherwise. Key up events, Shift+Tab and every event while enabled is
 * false still reach other handlers.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class TabFocusKeyHandler(
  val enabled: Boolean,
  val focusRequester: FocusRequester
) : (Any?) -> Any? {
  // Moves focus on key down of Tab (without Shift) or Down arrow
  override fun invoke(event: Any?): Any? {
    val keyEvent = event as KeyEvent
    if (enabled && keyEvent.type == KeyEventType.KeyDown) {
      val key = keyEvent.key
      // && binds tighter than ||, so Down arrow moves focus even while Shift is held.
      if (key == Key.Tab && !keyEvent.isShiftPressed || keyEvent.key == Key.DirectionDown) {
        focusRequester.requestFocus()
        return true
      }
    }
    return false
  }
}
