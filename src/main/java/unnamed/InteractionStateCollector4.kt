/*
 * Collects interaction events and mirrors them into the style state's pressed, hovered and focused
 * flags, while three trackers hold the interactions still open. A start event adds itself to its
 * tracker and sets the flag. An end event removes its matching start and clears the flag only once
 * that tracker is empty. Any other event goes to the custom state keys.
 */
package unnamed

class InteractionStateCollector4(
    private val pressTracker: InteractionSet,
    private val styleState: androidx.compose.foundation.style.MutableStyleState,
    private val hoverTracker: InteractionSet,
    private val focusTracker: InteractionSet,
) : kotlinx.coroutines.flow.FlowCollector<androidx.compose.foundation.interaction.Interaction> {
    /**
     * Forwards to invoke, so collection and direct calls update state the same way.
     */
    override suspend fun emit(value: androidx.compose.foundation.interaction.Interaction) {
        invoke(value)
    }

    suspend fun invoke(interaction: androidx.compose.foundation.interaction.Interaction) {
        when (interaction) {
            is androidx.compose.foundation.interaction.PressInteraction.Press -> {
                pressTracker.addInteraction(interaction)
                styleState.pressed = true
            }
            is androidx.compose.foundation.interaction.PressInteraction.Release -> {
                // Removes the original press, not the release, so pressed stays true while another
                // press is open; for example, two presses then one release leave pressed true.
                pressTracker.removeInteraction(interaction.press)
                styleState.pressed = pressTracker.hasInteractions()
            }
            is androidx.compose.foundation.interaction.PressInteraction.Cancel -> {
                pressTracker.removeInteraction(interaction.press)
                styleState.pressed = pressTracker.hasInteractions()
            }
            is androidx.compose.foundation.interaction.HoverInteraction.Enter -> {
                hoverTracker.addInteraction(interaction)
                styleState.hovered = true
            }
            is androidx.compose.foundation.interaction.HoverInteraction.Exit -> {
                hoverTracker.removeInteraction(interaction.enter)
                styleState.hovered = hoverTracker.hasInteractions()
            }
            is androidx.compose.foundation.interaction.FocusInteraction.Focus -> {
                focusTracker.addInteraction(interaction)
                styleState.focused = true
            }
            is androidx.compose.foundation.interaction.FocusInteraction.Unfocus -> {
                focusTracker.removeInteraction(interaction.focus)
                styleState.focused = focusTracker.hasInteractions()
            }
            else -> {
                // Every custom state key receives each unhandled interaction along with the style
                // state.
                styleState.customStates.keys.forEach { key ->
                    key.processInteractionAccess(interaction, styleState)
                }
            }
        }
    }
}
