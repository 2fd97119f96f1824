package unnamed

import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda body reporting the drag start to the node's `onDragStarted` callback.
 *
 * @param startedPosition Position at which the drag started.
 */
internal suspend fun CoroutineScope.DraggableStartSuspendLambda(node: DraggableNode, startedPosition: Offset) {
    // The receiver coroutine scope is handed on together with the start position.
    node.onDragStarted(this, startedPosition)
}
