package unnamed

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the double-tap timeout (kinds 0 and 1) or the long-press timeout (other kinds)
 * of [gestureScope] and then runs the matching action.
 */
fun gestureTimeoutSuspend(
    kind: Int,
    gestureScope: ClickGestureNode
): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        // Kinds 0 and 1 fire the click only after the double-tap window passes, and differ just in
        // the finish step.
        0 -> {
            delay(gestureScope.currentValueOf(LocalViewConfiguration).doubleTapTimeoutMillis)
            gestureScope.onClick()
            gestureScope.finishClick()
        }

        1 -> {
            delay(gestureScope.currentValueOf(LocalViewConfiguration).doubleTapTimeoutMillis)
            gestureScope.onClick()
            gestureScope.finishTapClick()
        }

        else -> {
            // When no long-click action is set, the wait ends with no effect.
            delay(gestureScope.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
            gestureScope.longClickAction()?.invoke()
        }
    }
}
