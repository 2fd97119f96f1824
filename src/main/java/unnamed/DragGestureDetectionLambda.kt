@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.detectDragGesturesWithObserver
import androidx.compose.foundation.text.detectPreDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspend lambda bodies running text drag gesture detection.
 *
 * @param label Picks which detection function to run: 0 = down/drag observers, 1 = pre-drag observers,
 *   else = drag observers.
 * @param scope Captured [PointerInputScope] receiving the gestures.
 * @param observer Captured [TextDragObserver] receiving drag callbacks.
 */
internal suspend fun DragGestureDetectionLambda(
    label: Int,
    scope: PointerInputScope,
    observer: TextDragObserver,
): Unit = when (label) {
    // Any label other than 0 or 1, including negatives, falls through to plain drag detection, so
    // an unknown label never throws.
    0 -> scope.detectDownAndDragGesturesWithObserver(observer)
    1 -> scope.detectPreDragGesturesWithObserver(observer)
    else -> scope.detectDragGesturesWithObserver(observer)
}
