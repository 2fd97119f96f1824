/*
 * Turns a stream of press, hover and focus interactions into three boolean flags on a draw node.
 * Each event adjusts one shared counter, and each flag is true while its counter is above zero.
 * The node is redrawn at most once per event, and only if some flag changed.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class InteractionStateCollector(
    val pressCount: Ref.IntRef,
    val hoverCount: Ref.IntRef,
    val focusCount: Ref.IntRef,
    val drawNode: PressHoverFocusState
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Other interaction types leave the counters unchanged but still go through the flag check
        // below.
        when (value) {
            is PressInteraction.Press -> pressCount.element++
            is PressInteraction.Release -> pressCount.element--
            is PressInteraction.Cancel -> pressCount.element--
            is HoverInteraction.Enter -> hoverCount.element++
            is HoverInteraction.Exit -> hoverCount.element--
            is FocusInteraction.Focus -> focusCount.element++
            is FocusInteraction.Unfocus -> focusCount.element--
        }

        // Counting instead of toggling keeps a flag set while interactions overlap: for example,
        // two presses and then one release leave the count at 1, so pressed stays true.
        val pressed = pressCount.element > 0
        val hovered = hoverCount.element > 0
        val focused = focusCount.element > 0
        var invalidate = false

        if (drawNode.pressed != pressed) {
            drawNode.pressed = pressed
            invalidate = true
        }
        if (drawNode.hovered != hovered) {
            drawNode.hovered = hovered
            invalidate = true
        }
        if (drawNode.focused != focused) {
            drawNode.focused = focused
            invalidate = true
        }

        if (invalidate) drawNode.invalidateDraw()
    }
}
