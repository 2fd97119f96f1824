/*
 * Loops while the given context is active, awaiting pointer events on the chosen pass. For move,
 * enter and exit events it reports the first change's position, skipping any position equal to the
 * last one reported. Other event types are ignored.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

suspend fun AwaitPointerEventScope.PointerPositionTracker(context: CoroutineContext, targetPass: PointerEventPass, onPositionChange: (Offset) -> Unit) {
    // Starts as null, so the first qualifying position is always reported.
    var lastPosition: Offset? = null
    while (context.isActive) {
        val event = awaitPointerEvent(targetPass)
        when (event.type) {
            PointerEventType.Move, PointerEventType.Enter, PointerEventType.Exit -> {
                // Only report positions that differ from the last reported one.
                event.changes
                    .first()
                    .position
                    .takeIf {
                        lastPosition != it
                    }
                    ?.let {
                        // This is updated before the callback runs, so a re-entrant call sees the
                        // new position.
                        lastPosition = it
                        onPositionChange(it)
                    }
            }
        }
    }
}
