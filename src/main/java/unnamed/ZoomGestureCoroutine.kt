/*
 * Runs zoom detection with the state's settings. TransformStopped is always sent on the zoom
 * channel when detection ends, whether normally, by an error or by cancellation.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformEvent
import androidx.compose.foundation.gestures.detectZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun AwaitPointerEventScope.zoomGestureCoroutine(
    state: ZoomGestureState,
    scope: CoroutineScope,
) {
    try {
        detectZoom(
            state.rotationLocked,
            state.zoomChannel,
            state.onZoomChanged,
        )
    } catch (cancellation: CancellationException) {
        // Cancellation is swallowed while the outer scope is still active, so only cancelling that
        // scope propagates.
        if (!scope.isActive) throw cancellation
    } finally {
        state.zoomChannel.trySend(TransformEvent.TransformStopped)
    }
}
