/*
 * Collects the interaction source's flow with an InteractionListCollector, which receives a new
 * empty list, this coroutine scope and the host; the call suspends while collection runs.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectInteractionDuration(
    interactionSource: InteractionSource,
    context: InteractionHost
) {
    val interactions = ArrayList<Interaction>()
    interactionSource.interactions.collect(InteractionListCollector(interactions, this, context))
}
