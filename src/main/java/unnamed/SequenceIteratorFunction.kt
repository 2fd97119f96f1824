/*
 * Adapts a Sequence into a function value that returns its iterator.
 */
package unnamed

import kotlin.sequences.Sequence

object SequenceIteratorFunction : Function1<Sequence<Any>, Iterator<Any>> {
  override fun invoke(sequence: Sequence<Any>): Iterator<Any> = sequence.iterator()
}
