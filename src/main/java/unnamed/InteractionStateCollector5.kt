/*
 * Collects every interaction from one source into a shared snapshot list, and the variant number
 * picks which collector receives them.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

class InteractionStateCollector5(
  private val interactionSource: InteractionSource,
  private val interactionItems: SnapshotStateList<Any>,
  private val variant: Int,
) {
  suspend fun collectInteractions() {
    // Variants 0 to 4 each pick their own collector, and any other value, negative included, falls
    // back to InteractionStateCollector2. collect suspends until the interaction flow completes or
    // the calling coroutine is cancelled.
    when (variant) {
      0 -> interactionSource.interactions.collect(InteractionListSinkA(interactionItems))
      1 -> interactionSource.interactions.collect(InteractionStateCollector3(interactionItems))
      2 -> interactionSource.interactions.collect(InteractionCollector3(interactionItems))
      3 -> interactionSource.interactions.collect(InteractionListSinkD(interactionItems))
      4 -> interactionSource.interactions.collect(InteractionListSinkE(interactionItems))
      else -> interactionSource.interactions.collect(InteractionStateCollector2(interactionItems))
    }
  }
}
