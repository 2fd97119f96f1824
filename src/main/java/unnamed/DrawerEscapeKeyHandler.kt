/*
 * Handles key events so that releasing Escape closes an open drawer. That event is reported as
 * consumed, and every other event is left unconsumed.
 */
package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DrawerEscapeKeyHandler(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        if (drawerState.isOpen &&
            keyEvent.type == KeyEventType.KeyUp &&
            keyEvent.key == Key.Escape
        ) {
            // close() suspends while the drawer animates, so it runs in the given scope; the event
            // is reported as handled right away.
            scope.launch { drawerState.close() }
            return true
        }
        // Returning false leaves the event unconsumed, so other key handlers can still receive it.
        return false
    }
}
