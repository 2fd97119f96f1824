/*
 * Collects interactions from the source into the snapshot list, picking the collector by taskId: 0
 * uses the list collector and any other id uses the update collector. It suspends until the
 * interaction flow ends or the caller is cancelled.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

class InteractionCollector4(
    private val taskId: Int,
    private val interactionSource: MutableInteractionSource,
    private val snapshotList: SnapshotStateList<*>
) {
    suspend fun invokeTask() {
        when (taskId) {
            0 ->  interactionSource.interactions.collect(InteractionListCollector(snapshotList))
            else -> interactionSource.interactions.collect(InteractionListUpdateCollector(snapshotList))
        }
    }
}
