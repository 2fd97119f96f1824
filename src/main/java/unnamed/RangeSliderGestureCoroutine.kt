/*
 * Runs inside a pointer input scope. It waits for each gesture in turn and hands it to
 * handleRangeSliderGesture.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RangeSliderGestureCoroutine(
    pointerScope: PointerInputScope,
    sliderState: RangeSliderState,
    gestureHandler: RangeSliderGestureHandler
) {
    pointerScope.awaitEachGesture {
        // The outer coroutine scope is passed along, so the handler can launch work beyond the
        // gesture's own scope.
        handleRangeSliderGesture(sliderState, gestureHandler, this@RangeSliderGestureCoroutine)
    }

}
