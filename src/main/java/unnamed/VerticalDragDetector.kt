/*
 * Tracks one vertical drag gesture. It waits for a press, accepting one already consumed, then for
 * vertical movement past touch slop. After that it reports start, continuing movement and then
 * either end or cancel. If the pointer lifts or is consumed before crossing slop, no callback
 * runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.verticalDragDetector(
    onDragStart: (Offset) -> Unit,
    onDrag: (PointerInputChange, Float) -> Unit,
    onDragEnd: () -> Unit,
    onCancel: () -> Unit
) {
    var overSlop = 0f
    val down = awaitFirstDown(requireUnconsumed = false)
    val drag =
        awaitVerticalPointerSlopOrCancellation(
            down.id,
            down.type
        ) { change, over ->
            change.consume()
            // overSlop is the distance moved beyond slop, so the first onDrag delivers it. For
            // example, an 8 px slop and a 12 px move give 4.
            overSlop = over
        }
    if (drag != null) {
        // The start position is that of the change that crossed slop, not the first down.
        onDragStart.invoke(Offset(drag.position.x, drag.position.y))
        onDrag(drag, overSlop)
        // verticalDrag returns true when the pointer lifts normally and false when the drag is
        // cancelled, which picks onDragEnd or onCancel.
        if (
            verticalDrag(drag.id) {
                onDrag(it, it.positionChange().y)
                it.consume()
            }
        ) {
            onDragEnd()
        } else {
            onCancel()
        }
    }
}
