/*
 * Lazily yields the input's elements in random order, copying it to a list on first request and
 * swap-removing one random element per step.
 */
package unnamed

import kotlin.random.Random
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

fun ShuffleSequences(seq: Sequence<Any>, random: Random): Sequence<Any> = sequence(block = {
    val mutableList = seq.toMutableList()
    while (mutableList.isNotEmpty()) {
        val randomIndex = random.nextInt(mutableList.size)
        val randomElement = mutableList.removeLast()
        // For [a, b, c] and index 0, c is removed and set puts c in slot 0, returning a to yield
        // and leaving [c, b].
        val resultElement = if (randomIndex < mutableList.size) {
            mutableList.set(randomIndex, randomElement)
        } else {
            randomElement
        }
        yield(resultElement)
    }
})
