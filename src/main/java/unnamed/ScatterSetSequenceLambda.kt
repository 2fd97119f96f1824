/*
 * Lazily yields the holder's ordered set elements by following links packed into the `nodes` long
 * array, stopping at Int.MAX_VALUE.
 */
package unnamed

import kotlin.sequences.SequenceScope

class ScatterSetSequenceLambda(
    val holder: ScatterSetHolder
) {
    suspend fun SequenceScope<Any?>.yieldElements() {
        val set = ScatterSetHolder.orderedSetOf(holder)
        val elements = set.elements
        val nodes = set.nodes
        // Walks the set's node links starting from the tail
        var index = set.tail
        while (index != Int.MAX_VALUE) {
            // Takes 31 bits starting at bit 31 as the next index. For example, a node value of 5L
            // shl 31 leads to index 5.
            val next = (nodes[index] shr 31 and 0x7FFFFFFFL).toInt()
            this.yield(elements[index])
            index = next
        }
    }
}
