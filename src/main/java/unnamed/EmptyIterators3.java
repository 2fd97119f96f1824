/*
 * Holds one shared iterator and one shared iterable, both built with variant code 5, and returns
 * the same instances on every call.
 */
package unnamed;

import java.util.Iterator;

public abstract class EmptyIterators3 {
    private static final Iterator EMPTY_ITERATOR = new VariantIterator(5);
    private static final Iterable EMPTY_ITERABLE = new VariantIterable(5);

    public static Iterable getEmptyIterable() {
        return EMPTY_ITERABLE;
    }

    public static Iterator getEmptyIterator() {
        return EMPTY_ITERATOR;
    }
}
