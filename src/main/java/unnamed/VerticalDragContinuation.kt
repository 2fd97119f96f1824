/*
 * Runs verticalDrag for pointerId inside the pointer scope, passing each drag change to onDrag and
 * returning its Boolean outcome.
 */
package unnamed

import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.VerticalDragContinuation(pointerId: PointerId, onDrag: (PointerInputChange) -> Unit): Boolean {
    return verticalDrag(pointerId, onDrag)
}
