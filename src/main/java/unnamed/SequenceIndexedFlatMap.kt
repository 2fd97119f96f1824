/*
 * Inside a sequence builder, yields every element of each item's transformed iterator, passing
 * each item its zero-based position; positions past Int.MAX_VALUE throw.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

public suspend fun <T, R, E> SequenceScope<E>.yieldIndexedFlatMap(source: Sequence<T>, transform: (index: Int, T) -> R, iteratorSelector: (R) -> Iterator<E>) {
    var index = 0
    source.forEach {
        val current = index++
        // The index turns negative once it has overflowed
        if (current < 0) throw ArithmeticException("Index overflow")
        yieldAll(iteratorSelector(transform(current, it)))
    }
}
