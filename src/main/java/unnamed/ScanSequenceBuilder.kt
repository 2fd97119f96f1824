package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.sequence

/**
 * Builds a sequence that yields [initial] and then each running result of [operation]
 * applied to the elements of [source] together with their index.
 */
internal class ScanSequenceBuilder<T, R>(
    private val initial: R,
    private val source: Sequence<T>,
    private val operation: (index: Int, accumulator: R, value: T) -> R
) : () -> Sequence<R> {

    /**
     * Lazy: nothing runs until iterated, and each new iteration restarts from initial. An empty
     * source yields only initial, so output is always one longer.
     */
    override fun invoke(): Sequence<R> =
        sequence {
            // Provide the seed state as the first value.
            var result: R = initial
            yield(initial)

            // Apply the operation to each value and yield the intermediate result.
            source.forEachIndexed { index, value ->
                result = operation(index, result, value)
                yield(result)
            }
        }
}
