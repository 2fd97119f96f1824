package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

// Yields the given sequence, or the factory's sequence when the given one is empty.
suspend fun SequenceScope<Any?>.yieldAllOrFactory(sequence: Sequence<Any?>, sequenceFactory: () -> Sequence<Any?>) {
    // One iterator serves both the emptiness check and the yield, so a once-only sequence is not
    // iterated twice.
    val iterator = sequence.iterator()
    if (iterator.hasNext()) {
        yieldAll(iterator)
    } else {
        // The factory is called only when the given sequence is empty.
        yieldAll(sequenceFactory())
    }
}
