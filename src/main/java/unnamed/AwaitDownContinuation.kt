/*
 * Suspends until the pointer scope reports a down event, using awaitDown.
 */
package unnamed

import androidx.compose.foundation.text.selection.awaitDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitDownContinuation(scope: AwaitPointerEventScope) {
    scope.awaitDown()
}
