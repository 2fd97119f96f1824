/*
 * Sets up one press scope and reuses it for every gesture that awaitEachGesture delivers. Each
 * gesture's work is handed to pressGestureBlock, together with this coroutine scope and the
 * caller's callbacks.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

// Runs the press gesture handling for every gesture on the given pointer input scope
suspend fun CoroutineScope.pressGestureAwaiter(
    pointerScope: PointerInputScope,
    onTap: ((Offset) -> Unit)?,
    modifier: (Offset) -> Unit,
    onPressStart: suspend PressGestureScope.(Offset) -> Unit,
    content: ((Offset) -> Unit)?
) {
    // Built once before the loop, so every gesture shares the same press scope instance.
    val pressScope = PressGestureScopeImpl(pointerScope)
    pointerScope.awaitEachGesture {
        pressGestureBlock(
            this@pressGestureAwaiter,
            pressScope,
            onTap,
            modifier,
            onPressStart,
            content
        )
    }
}
