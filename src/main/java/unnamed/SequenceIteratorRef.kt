/*
 * A function object that returns the iterator of whatever sequence it receives.
 */
package unnamed

import kotlin.sequences.Sequence

object SequenceIteratorRef : (Sequence<*>) -> Iterator<*> {

    override fun invoke(sequence: Sequence<*>): Iterator<*> = sequence.iterator()
}
