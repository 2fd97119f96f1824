/*
 * Presents one key of a persistent ordered map builder as a mutable entry. The builder stores each
 * value wrapped in a LinkedValue, and the entry keeps the LinkedValue it last wrote.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

/** Map entry whose value changes are written back to the backing map builder. */
internal class MutableMapEntry2<K, V>(private val mutableMap: PersistentHashMapBuilder<K, LinkedValue<V>>, key: K, private var links: LinkedValue<V>) :
    MapEntry<K, V>(key, links.value), MutableMap.MutableEntry<K, V> {
    /**
     * Reads the current links rather than the value given to MapEntry at construction, so it
     * reflects later setValue calls.
     */
    override val value: V
        get() = links.value

    override fun setValue(newValue: V): V {
        val oldValue = links.value
        links = links.withValue(newValue)
        // Writing the replaced LinkedValue back under the same key makes the change visible in the
        // builder.
        mutableMap.put(key, links)
        return oldValue
    }
}
