/*
 * Starts text and selection observers in the scope. Only the selection job is returned, so
 * cancelling it leaves text observation running.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSelectionActions(state: TextFieldSelectionState): Job {
    launch { state.observeTextChanges() }
    return launch { state.observeSelectionChanges() }
}
