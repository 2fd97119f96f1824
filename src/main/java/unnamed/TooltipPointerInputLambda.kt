/*
 * Runs the tooltip's pointer handling inside an awaitPointerEventScope block built from the
 * calling coroutine scope and tooltip state.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope

class TooltipPointerInputLambda(val scope: PointerInputScope, val state: BasicTooltipState) {
    suspend fun CoroutineScope.invoke() {
        scope.awaitPointerEventScope(PointerEventCoroutine(this, state, null))
    }
}
