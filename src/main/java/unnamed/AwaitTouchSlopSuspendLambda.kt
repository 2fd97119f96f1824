/*
 * Classifies a pointer gesture as a drag, a release or a cancel. It waits for touch slop on one
 * pointer and, when that gives no drag, checks the latest event instead.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import kotlin.jvm.internal.Ref

class AwaitTouchSlopSuspendLambda(private val pointerId: PointerId, private val initialDelay: Ref.LongRef) {


    suspend fun AwaitPointerEventScope.invoke(): PointerDragResult {
        val slopChange = awaitTouchSlopOrCancellation(
            pointerId,
            AppVersionContent(
                initialDelay,
                6
            )
        )
        // A drag needs both a change that crossed the slop and a specified offset in the shared
        // long ref. If either is missing, control falls through to the up check.
        if (slopChange != null && Offset(initialDelay.element).isSpecified)
            return PointerDragResult.Drag
        val first = currentEvent.changes.first()
        // Only the first change of the current event is checked. An up is consumed so that later
        // handlers treat it as handled.
        if (first.changedToUpIgnoreConsumed()) {
            first.consume()
            return PointerDragResult.Up
        } else
            return PointerDragResult.Cancel
    }

}
