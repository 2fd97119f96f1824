/*
 * Collects an InteractionSource's interactions by handing them to InteractionStateCollector6
 * together with up to four optional states and their tracking lists. It suspends for as long as
 * the collection of the interactions flow runs.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

// A list is only kept for each state that is present; the collector updates the states from the interactions.
suspend fun interactionStateCollector7(
	pressState: MutableState<Any?>?,
	dragState: MutableState<Any?>?,
	hoverState: MutableState<Any?>?,
	focusState: MutableState<Any?>?,
	interactionSource: InteractionSource
) {
	// Lists are created fresh on every call, so no tracked interactions carry over from an earlier
	// collection.
	val pressInteractions = when {
		pressState != null -> ArrayList<Interaction>()
		else -> null
	}
	val dragInteractions = when {
		dragState != null -> ArrayList<Interaction>()
		else -> null
	}
	val hoverInteractions = when {
		hoverState != null -> ArrayList<Interaction>()
		else -> null
	}
	val focusInteractions = when {
		focusState != null -> ArrayList<Interaction>()
		else -> null
	}
	// Arguments are positional: the four lists first, then the four states, both in press, drag,
	// hover, focus order, so list and state for one kind stay paired.
	interactionSource.interactions.collect(
		InteractionStateCollector6(
			pressInteractions,
			dragInteractions,
			hoverInteractions,
			focusInteractions,
			pressState,
			dragState,
			hoverState,
			focusState
		)
	)
}
