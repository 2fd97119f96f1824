@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.collection.mutableObjectIntMapOf
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

/**
 * Keeps at most 7 slots of each content type for reuse; any further slots of that type are
 * removed from the set of slots to retain.
 */
internal class ContentTypeReusePolicy(
    private val factory: LazyLayoutItemContentFactory
) : SubcomposeSlotReusePolicy {
    /**
     * Cleared at the start of every getSlotsToRetain call, so counts reflect only the current slot
     * set.
     */
    private val countPerType = mutableObjectIntMapOf<Any?>()

    /**
     * A slot is reused only for content of the same type.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        factory.getContentType(slotId) == factory.getContentType(reusableSlotId)

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        countPerType.clear()
        slotIds.forEach { slotId ->
            val contentType = factory.getContentType(slotId)
            val currentCount = countPerType.getOrDefault(contentType, 0)

            // With nine slots of one type, the first seven met are kept and the last two removed;
            // iteration order decides which survive.
            if (currentCount == 7) {
                slotIds.remove(slotId)
            } else {
                countPerType[contentType] = currentCount + 1
            }
        }
    }
}
