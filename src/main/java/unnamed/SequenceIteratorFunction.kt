package unnamed

import kotlin.sequences.Sequence

object SequenceIteratorFunction : Function1<Sequence<Any>, Iterator<Any>> {
  /**
   * Asks the sequence for a new iterator on every call.
   */
  override fun invoke(p1: Sequence<Any>): Iterator<Any> = p1.iterator()
}
