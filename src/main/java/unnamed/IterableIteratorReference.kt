/*
 * Singleton function reference that, when invoked, returns the iterator of the given Iterable.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object IterableIteratorReference :
    FunctionReferenceImpl(1, Iterable::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0),
    Function1<Iterable<*>, Iterator<*>> {

    override fun invoke(p0: Iterable<*>): Iterator<*> {
        return p0.iterator()
    }
}
