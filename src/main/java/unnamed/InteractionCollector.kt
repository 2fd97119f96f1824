/*
 * Keeps a list of still-active hover, focus and press interactions from a flow and tells a host
 * which one is newest after every event.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InteractionCollector(
    private val interactions: ArrayList<Interaction>,
    private val scope: CoroutineScope,
    private val host: InteractionHost,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // End events remove the start they point to; other interaction types leave the list
        // unchanged.
        when (value) {
            is HoverInteraction.Enter -> interactions.add(value)
            is HoverInteraction.Exit -> interactions.remove(value.enter)
            is FocusInteraction.Focus -> interactions.add(value)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }
        // Captured before launching, so the coroutine reports this event's state even if the list
        // changes meanwhile; null when empty.
        val currentInteraction: Interaction? = interactions.lastOrNull()
        scope.launch { host.updateState(currentInteraction) }
    }
}
