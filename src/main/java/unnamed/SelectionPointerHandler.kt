/*
 * Handles one press for text selection. It waits for a down event and counts it as a click, then
 * sends mouse or touchpad input to mouse selection and any other pointer to touch selection.
 */
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.ClicksCounter
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.mouseSelection
import androidx.compose.foundation.text.selection.touchSelectionFirstPress
import androidx.compose.foundation.text.selection.touchSelectionSubsequentPress
import androidx.compose.foundation.text.selection.awaitDown
import androidx.compose.foundation.text.selection.isMouseOrTouchPad
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed

private class SelectionPointerHandler(
    private val clicksCounter: ClicksCounter,
    private val mouseObserver: MouseSelectionObserver,
    private val dragObserver: TextDragObserver
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        val event = scope.awaitDown()
        clicksCounter.update(event)
        // Mouse and touchpad presses return here even when no selection starts, so they never
        // reach the touch handlers.
        if (event.isMouseOrTouchPad()) {
            // Selection starts only on a primary-button press where no change was already
            // consumed.
            if (event.buttons.isPrimaryPressed && event.changes.none { it.isConsumed }) {
                scope.mouseSelection(mouseObserver, clicksCounter, event)
            }
            return
        }
        // A count of 1 uses first-press handling, and any other count, such as 2, passes that
        // count on.
        if (clicksCounter.clicks == 1) {
            scope.touchSelectionFirstPress(dragObserver, event)
        } else {
            scope.touchSelectionSubsequentPress(dragObserver, event, clicksCounter.clicks)
        }
    }
}
