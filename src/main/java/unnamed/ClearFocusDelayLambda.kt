/*
 * Inside a coroutine scope, waits 100 ms and then clears focus, but only when shouldDelay is true;
 * otherwise it does nothing.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ClearFocusDelayLambda(
  private val shouldDelay: Boolean,
  private val focusManager: FocusManager,
) {
  suspend operator fun CoroutineScope.invoke() {
    if (shouldDelay) {
      delay(100L)
      focusManager.clearFocus()
    }
  }
}
