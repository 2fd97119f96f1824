/*
 * Watches a text field through snapshots and starts an expand animation whenever the text grows
 * while expandedState is true. Collection never completes on its own.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.q
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private suspend fun observeSearchBarText(
    searchBarState: SearchBarState,
    textFieldState: TextFieldState,
    scope: CoroutineScope,
    expandedState: State<Boolean>
) {
    if (q(searchBarState)) return
    var previousQueryLength = textFieldState.text.length
    snapshotFlow { textFieldState.text }
        .onEach { newText ->
            if (expandedState.value && newText.length > previousQueryLength) {
                // Launching in the separate scope keeps the animation from pausing text
                // collection.
                scope.launch {
                    searchBarState.animateToExpanded()
                }
            }
            // Updated on every change, deletions included, so growth is measured against the last
            // seen length.
            previousQueryLength = newText.length
        }
        .collect {}
}
