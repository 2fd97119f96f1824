/*
 * Hands out one shared empty iterator and one shared empty iterable, built once as static fields,
 * so every call returns the same object.
 */
package unnamed;

import java.util.Iterator;

public abstract class EmptyIterables {
    public static Iterable getEmptyIterable() {
        return EmptyIterables.emptyIterable;
    }

    public static Iterator getEmptyIterator() {
        return EmptyIterables.emptyIterator;
    }

    private static final Iterator<Object> emptyIterator = new StubIterator(4);
    private static final Iterable<Object> emptyIterable = new StubIterable(4);
}
