/*
 * Sequence builder block that yields transform(previous, current) for each adjacent pair of the
 * source. Example: [1, 2, 3] yields transform(1, 2) and then transform(2, 3). A source with fewer
 * than two elements yields nothing.
 */
package unnamed

import kotlin.sequences.SequenceScope

public final class PairwiseYieldBlock(
    @JvmField val sequence: Sequence<*>,
    @JvmField val transform: (Any?, Any?) -> Any?
) : suspend (SequenceScope<Any?>) -> Unit {
    override public suspend operator fun invoke(sequenceScope: SequenceScope<Any?>) {
        val iterator = this.sequence.iterator()
        if (!iterator.hasNext()) {
            return
        }
        var previous = iterator.next()
        while (iterator.hasNext()) {
            val current = iterator.next()
            sequenceScope.yield(transform(previous, current))
            previous = current
        }
    }
}
