/*
 * Converts a slider value to an offset. It forwards the value range and two float references to
 * the range slider's scaleToOffset helper.
 */
package unnamed

import androidx.compose.material.SliderKt
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

public class SliderScaleToOffset(
    val valueRange: ClosedFloatingPointRange<Float>,
    val startRef: Ref.FloatRef,
    val endRef: Ref.FloatRef
) : (Float) -> Float {
    /**
     * The references are passed on each call, so every call uses the values they hold at that
     * moment.
     */
    override fun invoke(value: Float): Float =
        SliderKt.`RangeSlider$lambda$4$scaleToOffset`(this.valueRange, this.startRef, this.endRef, value)
}
