/*
 * Suspends while the selection state runs its toolbar and handle visibility observer.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

suspend fun startToolbarAndHandlesVisibilityObserver(state: TextFieldSelectionState) {
  state.startToolbarAndHandlesVisibilityObserver()
}
