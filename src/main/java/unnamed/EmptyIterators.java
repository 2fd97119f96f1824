/*
 * Gives out one shared empty iterator and one shared empty iterable, the same objects on every
 * call.
 */
package unnamed;

import java.util.Iterator;

public abstract class EmptyIterators {
    private static final Iterator<Object> ITERATOR = new EmptyIterator(1);
    private static final Iterable<Object> ITERABLE = new EmptyIterable(1);

    public static Iterator emptyIterator() {
        return ITERATOR;
    }

    public static Iterable emptyIterable() {
        return ITERABLE;
    }
}
