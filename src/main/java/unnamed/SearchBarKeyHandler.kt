/*
 * Handles the Down arrow key for a search bar. Depending on expanded and q(searchBarState), it
 * either launches SearchBarCollapseBlock in scope or moves focus down, and it returns whether it
 * acted.
 */
package unnamed

import androidx.compose.material3.SearchBarState
import androidx.compose.material3.q
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchBarKeyHandler(
    private val expanded: Boolean,
    private val searchBarState: SearchBarState,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager
): (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Down with expanded false and q false launches the block and returns true. Down with
        // expanded true and q false matches neither branch, so it returns false.
        if (!expanded && !q(searchBarState) && keyEvent.key == Key.DirectionDown) {
            scope.launch(block = SearchBarCollapseBlock(searchBarState, null, 1))
            return true
        }
        else if (q(searchBarState) && keyEvent.key == Key.DirectionDown) {
            focusManager.moveFocus(FocusDirection.Down)
            return true
        }

        return false
    }
}
