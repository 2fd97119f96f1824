package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope

// Handles every gesture in the pointer scope for the given tooltip state.
suspend fun CoroutineScope.tooltipGestureCoroutine(
  pointerScope: PointerInputScope,
  tooltipState: BasicTooltipState
) {
  // awaitEachGesture runs the block again for every new gesture until this pointer-input coroutine
  // is cancelled.
  pointerScope.awaitEachGesture(GestureAwaitBlock(this, tooltipState, null))
}
