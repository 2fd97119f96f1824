/*
 * Animates a float from initialValue to targetValue using the slider's tick animation spec,
 * starting at zero velocity. On every frame it writes the current value to trackStart when enabled
 * is true, and to trackEnd otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.material.SliderToTickAnimation
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

internal suspend fun sliderTickAnimation(
    initialValue: Float, targetValue: Float, onFinished: (() -> Unit)?,
    enabled: Boolean,
    trackStart: MutableFloatState,
    trackEnd: MutableFloatState,
    thumbTrackWidth: State<Float>,
    range: Ref.FloatRef, onValueChange: Ref.FloatRef,
    steps: ClosedFloatingPointRange<Float>
) {
    // animateTo suspends until the animation ends. If the coroutine is cancelled, it throws before
    // the line below runs, so onFinished is skipped.
    Animatable(initialValue).animateTo(
        targetValue = targetValue,
        animationSpec = SliderToTickAnimation,
        initialVelocity = 0f,
        block = {
            if (enabled) {
                trackStart.floatValue = value
            } else {
                trackEnd.floatValue = value
            }
        }
    )
    // onFinished runs once, after the last frame has been written.
    onFinished?.invoke()
}
