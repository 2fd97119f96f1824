/*
 * Runs the slider's pointer handling once for every gesture, which is what awaitEachGesture does,
 * building a SliderGestureHandler from the given arguments and this coroutine scope.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.awaitSliderGestures(
    scope: CoroutineScope,
    enabled: Boolean,
    widthDp: Float,
    gestureEndAction: SliderGestureLogic,
    floatArray: State<() -> Unit>,
    originalVal: State<(Boolean) -> Unit>,
    steps: State<Float>,
    trackStart: State<Float>,
) {
    // The handler is cast to a suspend block on AwaitPointerEventScope so it can be the
    // per-gesture body; the trailing null is passed as its last argument.
    awaitEachGesture(
                SliderGestureHandler(
            enabled,
            widthDp,
            gestureEndAction,
            floatArray,
            scope,
            originalVal,
                        steps,
                        trackStart,
                        null,
                        ) as suspend AwaitPointerEventScope.() -> Unit
                    )
}
