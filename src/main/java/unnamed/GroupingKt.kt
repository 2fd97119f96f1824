package unnamed

import java.util.LinkedHashMap

import kotlin.SinceKotlin
import kotlin.collections.Grouping
import kotlin.jvm.internal.Ref

/**
 * Returns a [Map] containing the number of elements from this [Grouping] source
 * for each key.
 */
@SinceKotlin("1.1")
@Suppress("UNCHECKED_CAST")
public fun <T, K> Grouping<T, K>.eachCount(): Map<K, Int> {
    val map = LinkedHashMap<K, Any?>()
    val iterator = sourceIterator()
    while (iterator.hasNext()) {
        val key = keyOf(iterator.next())
        var counter = map[key]
        // A null lookup alone does not prove the key is absent, hence the containsKey check.
        if (counter == null && !map.containsKey(key)) {
            counter = Ref.IntRef()
        }
        // Counts live in mutable IntRef boxes until the final pass unwraps them.
        val ref = counter as Ref.IntRef
        ref.element++
        map.put(key, ref)
    }
    // Replace each counter with its final count in place
    for (entry in map.entries) {
        entry.setValue((entry.value as Ref.IntRef).element)
    }
    return map as Map<K, Int>
}
