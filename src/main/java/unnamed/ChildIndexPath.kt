/*
 * Identifies a slot-table group as a numbered child of a parent path, resolving the parent before
 * attaching the index.
 */
package unnamed

import androidx.compose.runtime.composer.gapbuffer.SlotTable

class ChildIndexPath(private val parent: GroupPath, private val index: Int) : GroupPath() {
    override fun resolve(table: SlotTable): SlotGroupIdentity = SlotGroupIdentity(parent.resolve(table), index)

    override fun equals(other: Any?): Boolean = other is ChildIndexPath && other.parent == parent && other.index == index

    /**
     * For example, a parent hash of 7 and an index of 2 give 7 + 62 = 69.
     */
    override fun hashCode(): Int = parent.hashCode() + index * 31
}
