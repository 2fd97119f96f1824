/*
 * Presents a MutableScatterMap's key–value pairs as a mutable set of entries that reads and writes
 * the map directly. Size, clear and every removal act on the parent, while adding entries is
 * unsupported. Membership counts an entry only when the map's value for that key equals the
 * entry's value. Iteration is handed to the collection library's entry iterator, which is built
 * over this set.
 */
package unnamed

import androidx.collection.`MutableEntries$iterator$1`
import androidx.collection.MutableScatterMap
import kotlin.collections.MutableMap.MutableEntry

internal class MutableMapEntrySet<K, T> (
    private val parent: MutableScatterMap<K, T>
) : MutableSet<MutableEntry<K, T>> {

    override val size: Int
        get() = parent.size

    override fun isEmpty(): Boolean {
        return parent.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableEntry<K, T>> {
        return `MutableEntries$iterator$1`(this)
    }

    override fun add(element: MutableEntry<K, T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableEntry<K, T>>): Boolean {
        throw UnsupportedOperationException()

    }

    override fun clear() {
        parent.clear()
    }

    override fun remove(element: MutableEntry<K, T>): Boolean {
        // An entry is removed only if its key is present and its value matches: an entry (a, 2)
        // against a map holding a→1 returns false and leaves the map unchanged.
        val index = parent.findKeyIndex(element.key)
        if (index >= 0 && parent.values[index] == element.value) {
            parent.removeValueAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<MutableEntry<K, T>>): Boolean {
        var changed = false
        // Each map slot is compared against every given entry, so cost grows with map size times
        // collection size.
        parent.forEachIndex { index ->
            if (elements.any { it.key == parent.keys[index] && it.value == parent.values[index] }) {
                parent.removeValueAt(index)
                changed = true
            }
        }
        return changed
    }

    override fun retainAll(elements: Collection<MutableEntry<K, T>>): Boolean {
        var changed = false
        parent.forEachIndex { index ->
            if (elements.none { it.key == parent.keys[index] && it.value == parent.values[index] }) {
                parent.removeValueAt(index)
                changed = true
            }
        }
        return changed
    }

    override fun contains(element: MutableEntry<K, T>): Boolean {
        return parent[element.key] == element.value
    }

    override fun containsAll(elements: Collection<MutableEntry<K, T>>): Boolean {
        if (elements.isEmpty()) return true
        // Returns false at the first entry whose value differs from the map's value for that key.
        for (entry in elements) {
            if (parent[entry.key] != entry.value)
                return false
        }
        return true
    }

    companion object {
        /**
         * Gives other code in the module access to the backing map through this set.
         */
        internal fun <K, T> MutableMapEntrySet<K, T>.getMap(): MutableScatterMap<K, T> {
            return parent
        }
    }
}
