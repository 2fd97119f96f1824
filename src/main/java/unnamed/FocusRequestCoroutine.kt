/*
 * Asks the given focus requester for focus from within a coroutine.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestFocusCoroutine(requester: FocusRequester) {
	requester.requestFocus()
}
