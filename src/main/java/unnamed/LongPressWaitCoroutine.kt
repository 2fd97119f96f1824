/*
 * Waits out the long-press timeout from the current view configuration, then fires the long-press
 * callback and optional haptic feedback, and clears the press state, job and pointer.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay

suspend fun LongPressModifierNode.longPressWait() {
    val currentLongPressTimeout = currentValueOf(LocalViewConfiguration).longPressTimeoutMillis
    // delay suspends cancellably, so cancelling before the timeout skips everything below.
    delay(currentLongPressTimeout)
    onLongPress?.invoke()

    if (shouldPerformHaptic()) {
        currentValueOf(LocalHapticFeedback)
            .performHapticFeedback(HapticFeedbackType.LongPress)
    }

    resetPressState()
    pressJob?.cancel()
    resetOnLongPress()
    resetPointer()
}
