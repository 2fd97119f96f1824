/*
 * Installs a gesture loop on the pointer input scope, handling each gesture with a
 * PointerGestureHandler bound to the tooltip state and the given coroutine scope.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TooltipAwaitGestureLambda(
    val scope: PointerInputScope,
    val state: TooltipState
) {
    suspend fun perform(coroutineScope: CoroutineScope) {
        this.scope.awaitEachGesture(PointerGestureHandler(coroutineScope, state, null as Continuation<Any?>?))
    }
}
