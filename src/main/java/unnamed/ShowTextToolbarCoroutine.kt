/*
 * The coroutine ignores its scope argument. Its only suspension-free work is one clipboard refresh
 * followed by one menu request, in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.snapshots.Snapshot

import kotlinx.coroutines.CoroutineScope

// Refreshes the clipboard entry, then shows the text toolbar with the menu items that currently apply.
class ShowTextToolbarCoroutine(
    val manager: TextFieldSelectionManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.updateClipboardEntry()
        // Reads inside this block are not reported to snapshot read observers, so checking the
        // menu conditions does not subscribe the caller to those values.
        Snapshot.withoutReadObservation {
            // An item that does not apply is passed as null; the second argument tells the five
            // items apart.
            val copy = if (manager.canShowCopyMenuItem()) TextToolbarMenuItem(manager, 0) else null
            val cut = if (manager.canShowCutMenuItem()) TextToolbarMenuItem(manager, 1) else null
            val paste = if (manager.canShowPasteMenuItem()) TextToolbarMenuItem(manager, 2) else null
            val selectAll = if (manager.canShowSelectAllMenuItem()) TextToolbarMenuItem(manager, 3) else null
            val autofill = if (manager.canShowAutofillMenuItem()) TextToolbarMenuItem(manager, 4) else null
            val textToolbar = manager.textToolbar
            if (textToolbar != null) {
                // Items are passed as copy, paste, cut, not in the order they were built; nothing
                // happens when the manager has no toolbar.
                textToolbar.showMenu(manager.c(), copy, paste, cut, selectAll, autofill)
            }
        }
    }
}
