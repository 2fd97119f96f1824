/*
 * A callback that launches TimePickerDragCoroutine in the given scope, passing it the captured
 * picker state, radius, inner-circle flag and the angle and value states.
 */
package unnamed

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimePickerLaunchAction(
    val scope: CoroutineScope,
    val pickerState: AnalogTimePickerState,
    val radius: Float,
    val isInnerCircle: Boolean,
    val angleState: MutableState<Float>,
    val valueState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Each invoke launches a new coroutine, and launch returns at once without waiting for it.
        scope.launch(
            block = TimePickerDragCoroutine(
                pickerState = pickerState,
                radius = radius,
                isInnerCircle = isInnerCircle,
                angleState = angleState,
                valueState = valueState,
            ),
        )
    }
}
