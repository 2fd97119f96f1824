package unnamed

import androidx.compose.foundation.gestures.NoPressGesture
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.b
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.PressGestureHandler(
    scope: CoroutineScope,
    onPressGesture: suspend PressGestureScope.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressGestureScopeImpl,
) {
        // Launched undispatched, so the reset starts before the down is awaited. This job is
        // passed to every later launch.
        val gestureResetJob =
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                pressScope.reset()
            }

        /**
         * 1. Wait for down.
         * 2. If succeeded, then consume input, fork press detection coroutine.
         * 3. Run press detection coroutine while awaiting for up or cancellation.
         */
        val down = awaitFirstDown()
        // Consuming the down marks it as used for other pointer handlers.
        down.consume()
        // The identity check skips launching any press coroutine when no press callback was
        // supplied.
        if (onPressGesture !== NoPressGesture) {
            // Press callback runs in its own coroutine.
            scope.b(gestureResetJob) {
                pressScope.onPressGesture(down.position)
            }
        }
        val up = waitForUpOrCancellation()
        // A null result means the gesture was cancelled or consumed elsewhere. onTap is not
        // called.
        if (up == null) {
            // No up event: the press is cancelled.
            scope.b(gestureResetJob) { pressScope.cancel() }
        } else {
            up.consume()
            scope.b(gestureResetJob) { pressScope.release() }
            // onTap runs only for a real up, after the release has been launched.
            onTap?.invoke(up.position)
        }
}
