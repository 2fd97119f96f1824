/*
 * Invokes a press gesture handler with the gesture scope as receiver and the pointer change's
 * position as its offset, suspending until the handler finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class PressGestureSuspendLambda (private val block: suspend PressGestureScopeImpl.(Offset) -> Unit, private val gestureScope: PressGestureScopeImpl, private val change: PointerInputChange) {
    suspend fun run() {
        return block(gestureScope, change.position)
    }
}
