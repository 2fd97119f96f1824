/*
 * Scrolls the given state by zero pixels and returns the scroll distance it consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

class ScrollByContinuation2 {
  suspend fun invokeSuspend(state: ScrollableState): Float {
    return state.scrollBy(0f)
  }
}
