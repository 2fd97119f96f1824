/*
 * Feeds the node's interaction flow, together with the tracked interactions list, through a
 * mapping step and drops consecutive duplicates. collectLatest then hands each new value to an
 * EnlargeOnPressCollector, so a newer value cancels the collector's work on the previous one.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.EnlargeOnPressNode
import androidx.compose.material3.`EnlargeOnPressNode$launchCollectionJob$1$1$invokeSuspend$$inlined$map$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/** Collects the node's interactions and reacts only to the latest distinct mapped state. */
class InteractionCollectionCoroutine(
    val node: EnlargeOnPressNode,
    val trackedInteractions: ArrayList<Any?>,
) {
    /**
     * Suspends until the interaction flow completes or the calling coroutine is cancelled.
     */
    suspend fun init(scope: CoroutineScope) {
        val interactions: Flow<Interaction> = node.interactionSource.interactions
        `EnlargeOnPressNode$launchCollectionJob$1$1$invokeSuspend$$inlined$map$1`(interactions, trackedInteractions)
            .distinctUntilChanged()
            .collectLatest(EnlargeOnPressCollector(scope, node, null))
    }
}
