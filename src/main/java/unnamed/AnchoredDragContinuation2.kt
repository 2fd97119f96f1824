/*
 * Starts an anchored drag on the held state, passing null for all three arguments.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState

class AnchoredDragContinuation2(
    private val state: AnchoredDraggableState<*>
) {
    suspend fun invokeSuspend(): Any = state.anchoredDrag(null, null, null)
}
