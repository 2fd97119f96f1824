/*
 * Waits for the given pointer to pass the horizontal touch slop. It calls onTouchSlopReached with
 * the change and the overshoot, and returns the change, or null when cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.horizontalTouchSlopContinuation(
    pointerId: PointerId,
    onTouchSlopReached: (PointerInputChange, Float) -> Unit,
) =
    awaitHorizontalTouchSlopOrCancellation(pointerId, onTouchSlopReached)
