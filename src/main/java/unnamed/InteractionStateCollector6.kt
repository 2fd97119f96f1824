/*
 * Flow collector that tracks active Compose interactions by kind and mirrors whether each kind is
 * active into a boolean state. Each start event (Press, Focus, Enter, Start) is added to its
 * kind's list. Each matching end event removes the start object it refers to, so an end whose
 * start was never recorded leaves the list unchanged. After every event, each state with a
 * non-null list is recomputed from whether that list is empty. A null list or a null state turns
 * off tracking for that kind.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class InteractionStateCollector6(
    @JvmField val pressInteractions: ArrayList<Interaction>?,
    @JvmField val focusInteractions: ArrayList<Interaction>?,
    @JvmField val hoverInteractions: ArrayList<Interaction>?,
    @JvmField val dragInteractions: ArrayList<Interaction>?,
    @JvmField val isPressedState: MutableState<Boolean>?,
    @JvmField val isFocusedState: MutableState<Boolean>?,
    @JvmField val isHoveredState: MutableState<Boolean>?,
    @JvmField val isDraggedState: MutableState<Boolean>?
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        val isPress = interaction is PressInteraction.Press
        if (isPress) {
            pressInteractions?.add(interaction)
        } else if (interaction is PressInteraction.Release) {
            // Removes the original Press object that the Release carries, not the Release itself;
            // ArrayList.remove drops only the first equal entry.
            pressInteractions?.remove((interaction as PressInteraction.Release).press)
        } else if (interaction is PressInteraction.Cancel) {
            // A cancelled press ends the press the same way as a release.
            pressInteractions?.remove((interaction as PressInteraction.Cancel).press)
        } else if (interaction is FocusInteraction.Focus) {
            focusInteractions?.add(interaction)
        } else if (interaction is FocusInteraction.Unfocus) {
            focusInteractions?.remove((interaction as FocusInteraction.Unfocus).focus)
        } else if (interaction is HoverInteraction.Enter) {
            hoverInteractions?.add(interaction)
        } else if (interaction is HoverInteraction.Exit) {
            hoverInteractions?.remove((interaction as HoverInteraction.Exit).enter)
        } else if (interaction is DragInteraction.Start) {
            dragInteractions?.add(interaction)
        } else if (interaction is DragInteraction.Stop) {
            dragInteractions?.remove((interaction as DragInteraction.Stop).start)
        } else if (interaction is DragInteraction.Cancel) {
            // A cancelled drag removes its Start the same way as a Stop.
            dragInteractions?.remove((interaction as DragInteraction.Cancel).start)
        }

        // Example: presses A and B arrive, then Release(A) leaves [B], so isPressedState stays
        // true; Release(B) empties the list and sets it false.
        if (isPressedState != null && pressInteractions != null) {
            isPressedState.value = pressInteractions.isNotEmpty()
        }
        if (isFocusedState != null && focusInteractions != null) {
            isFocusedState.value = focusInteractions.isNotEmpty()
        }
        if (isHoveredState != null && hoverInteractions != null) {
            isHoveredState.value = hoverInteractions.isNotEmpty()
        }
        if (isDraggedState != null && dragInteractions != null) {
            isDraggedState.value = dragInteractions.isNotEmpty()
        }
    }
}
