/*
 * Describes a slot address as a parent path plus an index; resolve first resolves the parent in
 * the given space, then pairs that result with the index.
 */
package unnamed

import androidx.compose.runtime.composer.linkbuffer.SlotTableAddressSpace

class IndexedSlotPath(
    private val parent: SlotTableAddressPath,
    private val index: Int,
) : SlotTableAddressPath() {
    override fun resolve(space: SlotTableAddressSpace): Any {
        return SlotTableIndexAddress(
            parent.resolve(space),
            index
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is IndexedSlotPath &&
                other.parent == parent &&
                other.index == index
    }

    override fun hashCode(): Int {
        // For example, index 2 with a parent hash of 5 gives 67.
        return (31 * index) + parent.hashCode()
    }
}
