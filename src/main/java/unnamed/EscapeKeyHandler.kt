/*
 * Key handler that dismisses a modal wide navigation rail when Escape is released.
 */
package unnamed

import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EscapeKeyHandler(
    private val scope: CoroutineScope,
    private val overrideScope: ModalWideNavigationRailOverrideScope,
) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        // Only the key-up of Escape is consumed, so the key-down returns false and passes on.
        // Returning true marks the event handled at once, while dismiss runs later in scope, after
        // this call has returned.
        if (event.type == KeyEventType.KeyUp && event.key == Key.Escape) {
            scope.launch { overrideScope.dismiss() }
            return true
        }
        return false
    }
}
