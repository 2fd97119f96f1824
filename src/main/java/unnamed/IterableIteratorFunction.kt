/*
 * Function object that returns the iterator of the given iterable.
 */
package unnamed

object IterableIteratorFunction : (Iterable<*>) -> Iterator<*> {
    override fun invoke(iterable: Iterable<*>): Iterator<*> = iterable.iterator()
}
