@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.isDeepPress
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType

internal suspend fun AwaitPointerEventScope.stylusHandwritingGesture(node: StylusHandwritingNode) {
    // Only an unconsumed down counts, and reading it on Initial lets this node see it before its
    // children.
    val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    // Check that the gesture started on a stylus down.
    if (down.type == PointerType.Stylus || down.type == PointerType.Eraser) {
        // Check that the gesture started inside the bounds of the touch target.
        val allowUninterceptedStartup =
            down.position.x >= 0 &&
                down.position.x < size.width &&
                down.position.y >= 0 &&
                down.position.y < size.height

        // If we're not already editing, we need to watch the gesture before we can consume it. Use
        // Main to tunnel the events up to begin with, then when we actually detect the drag turn on
        // looking at Initial.pass.
        val passToCheck =
            if (node.focused || allowUninterceptedStartup) PointerEventPass.Initial else PointerEventPass.Main
        // Keep watching the pointer until it moves past the handwriting slop.
        while (true) {
            // passToCheck is fixed when the pointer goes down; gaining focus mid-gesture does not
            // switch it to Initial.
            val event = awaitPointerEvent(passToCheck)
            val mainChange =
                event
                    .changes
                    .firstOrNull {
                        // Using the Initial pass can mean that a parent intercepted the event, so skip
                        // any consumed
                        // events.
                        !it.isConsumed && it.id == down.id && it.pressed
                    }
                    ?: return // If the pointer is no longer down, bail.
            val elapsedTime = mainChange.uptimeMillis - down.uptimeMillis
            // Also exit if the gesture is a long press, as that may interfere with drags.
            if (
                elapsedTime >= viewConfiguration.longPressTimeoutMillis ||
                // Also exit if it looks like the user is exerting more than a "normal" amount of
                // pressure.
                isDeepPress(event)
            )
                return
            // Distance is measured from the down position, not the previous event, so slow drift
            // adds up. For example, a move from (10, 10) to (13, 14) is 5 px.
            val dragVector = mainChange.position - down.position
            val dragDistance = dragVector.getDistance()
            if (dragDistance > viewConfiguration.handwritingSlop) {
                // If the touched node was not focused yet, request focus.
                if (!node.focused) {
                    node.requestFocus()
                }

                node.onHandwritingSlopExceeded()

                // Consume the event so far, and then keep consuming until we get an up or cancel.
                mainChange.consume()
                // From here on Initial is used whatever passToCheck was, so later passes see each
                // change of this pointer as consumed.
                while (true) {
                    val change =
                        awaitPointerEvent(PointerEventPass.Initial)
                            .changes
                            .firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                            ?: break
                    change.consume()
                }
                // Reached once the pointer lifts or a change arrives already consumed; this call
                // then tracks no further gesture.
                return
            }
        }
    }
}
