/*
 * Builds a lazy running reduction that also passes each element's index to the operation.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.sequence

// Yields the first element, then each result of operation(index, accumulator, element) from index 1 on.
internal fun <T> Sequence<T>.runningFoldSequenceLambda(operation: (index: Int, acc: T, T) -> T): Sequence<T> =
    sequence {
        val iterator = this@runningFoldSequenceLambda.iterator()
        // An empty source yields an empty sequence, and the operation is never called.
        if (iterator.hasNext()) {
            var accumulator: T = iterator.next()
            yield(accumulator)
            var index = 1
            while (iterator.hasNext()) {
                // Int index wraps negative after Int.MAX_VALUE, caught here; summing [1, 2, 3]
                // yields 1, 3, 6.
                if (index < 0) throw ArithmeticException("Index overflow")
                accumulator = operation(index++, accumulator, iterator.next())
                yield(accumulator)
            }
        }
    }
