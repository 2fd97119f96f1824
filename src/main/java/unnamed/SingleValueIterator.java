/*
 * Iterator that yields its one value, possibly null, exactly once. After that, hasNext is false
 * and next defers to IterationErrors.noSuchElement, returning null if that call returns.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

public final class SingleValueIterator extends UnmodifiableIterator {

    private boolean done;

    private final Object value;

    public SingleValueIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            IterationErrors.noSuchElement();
            return null;
        }
        this.done = true;
        return this.value;
    }
}
