/*
 * Suspends on the selection manager's clipboard-entry update and returns its result.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

suspend fun clipboardEntryContinuation(selectionManager: TextFieldSelectionManager): Any? {
    return selectionManager.updateClipboardEntry()
}
