/*
 * Drag callback that consumes each pointer change and stores the reported value in a shared float
 * ref. Every mode ends with these same two steps. Modes 2 and above first read the SliderKt value
 * from material3 or material.
 */
package unnamed

import androidx.compose.material3.SliderKt
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class SliderDragHandler(private val valueRef: Ref.FloatRef, private val mode: Int) : (PointerInputChange, Float) -> Unit {

    override fun invoke(pointerInputChange: PointerInputChange, value: Float) {
        when (mode) {
            0 -> {
                // Marks the change consumed so later handlers that check it can skip it.
                pointerInputChange.consume()
                // Each call overwrites the ref, so it always holds the most recent drag value.
                valueRef.element = value
            }
            1 -> {
                pointerInputChange.consume()
                valueRef.element = value
            }
            2 -> {
                val sliderConstant = SliderKt.a
                pointerInputChange.consume()
                valueRef.element = value
            }
            else -> {
                val sliderConstant = androidx.compose.material.SliderKt.a
                pointerInputChange.consume()
                valueRef.element = value
            }
        }
    }
}
