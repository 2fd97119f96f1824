/*
 * Counts presses held down from an interaction flow and marks the PressStateNode pressed while any
 * remain; the count lives in a shared Ref.IntRef so it persists across emissions.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateMeasurement

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class PressCounterCollector(
    private val pressCount: Ref.IntRef,
    private val instance: PressStateNode,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> pressCount.element++
            is PressInteraction.Release -> pressCount.element--
            is PressInteraction.Cancel -> pressCount.element--
        }
        // Other interaction types leave the count alone. Only a change in pressed state is written
        // and remeasured; with two overlapping presses, the first release takes the count from 2
        // to 1 and changes nothing.
        val pressed = pressCount.element > 0
        if (PressStateNode.isPressed(instance) != pressed) {
            PressStateNode.setPressed(instance, pressed)
            instance.invalidateMeasurement()
        }
    }
}
