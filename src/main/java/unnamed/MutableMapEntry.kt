@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator

/**
 * Map entry whose [setValue] also writes the new value through its [PersistentHashMapBuilderEntriesIterator].
 */
internal class MutableMapEntry<K, V>(
    private val parentIterator: PersistentHashMapBuilderEntriesIterator<K, V>,
    key: K,
    value: V
) : MapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    /**
     * This shadows the value in MapEntry so the entry can change, but only through setValue.
     */
    override var value: V = value
        private set

    /**
     * The local copy is updated before the builder, so this entry and the map agree. The previous
     * value is returned, as MutableEntry requires.
     */
    override fun setValue(newValue: V): V {
        val oldValue = value
        value = newValue

        // Perform update in a parent iterator
        parentIterator.setValue(key, newValue)

        return oldValue
    }
}
