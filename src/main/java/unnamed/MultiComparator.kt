/*
 * A single comparator whose comparison is chosen by the mode integer. Each mode casts target to a
 * different shape: a comparison function, a referenced map of byte arrays, an array of selectors,
 * a key extractor or a plain two-argument function. A target of the wrong type fails at the cast.
 */
package unnamed

import java.util.Comparator

import kotlin.jvm.internal.Ref

/** Comparator that picks its comparison by [mode], using [target] as the source of the ordering. */
class MultiComparator(
    @JvmField val target: Any?,
    @JvmField val mode: Int,
) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        when (mode) {
            // Modes 0, 1 and 5 and the fallback all turn the function's numeric result into an
            // Int.
            0 -> return ((target as ComparisonFunction).invoke(first, second) as Number).toInt()
            1 -> return ((target as ComparisonFunction).invoke(first, second) as Number).toInt()
            2 -> {
                // Orders by key length, then by the length of the mapped value.
                val values = (target as Ref.ObjectRef<*>).element as Map<*, *>
                val firstKey = first as ByteArray
                val secondKey = second as ByteArray
                // Both arguments must be keys present in the map, or the !! throws.
                val firstValue = values[firstKey]!! as ByteArray
                val secondValue = values[secondKey]!! as ByteArray
                // Example: keys of size 4 and 4 with values of size 2 and 7 pass both key checks,
                // fail both value checks and return -1.
                if (firstKey.size > secondKey.size) {
                    return 1
                }
                if (firstKey.size >= secondKey.size) {
                    if (firstValue.size > secondValue.size) {
                        return 1
                    }
                    if (firstValue.size >= secondValue.size) {
                        return 0
                    }
                }
                return -1
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val selectors = target as Array<(Any?) -> Comparable<*>?>
                // Selectors are tried in order and the first non-zero result wins; compareValues
                // ranks null below any value.
                for (selector in selectors) {
                    val result = compareValues(selector(first), selector(second))
                    if (result != 0) {
                        return result
                    }
                }
                return 0
            }
            4 -> {
                val keyExtractor = target as KeyExtractor
                val extractKey = keyExtractor.extractKey(second)
                // Returns the second key minus the first, so larger keys sort first. Keys 2 and 5
                // give 3.
                return keyExtractor.extractKey(first).let { extractKey - it }
            }
            5 -> return ((target as TouchSlopTracker).invoke(first, second) as Number).toInt()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function2 = target as (Any?, Any?) -> Any?
                return (function2(first, second) as Number).toInt()
            }
        }
    }
}
