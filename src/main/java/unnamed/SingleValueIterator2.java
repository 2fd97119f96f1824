/*
 * Iterates over exactly one value: the first next returns it and marks it consumed, after which
 * hasNext reports false.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzil;

public final class SingleValueIterator2 extends zzil
{

    @Override
    public final boolean hasNext()
    {
        return !this.consumed;
    }

    @Override
    public final Object next()
    {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        // Once consumed, next calls NoSuchElementThrower.throwNoSuchElement, and returns null only
        // if that call returns normally.
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }

    public SingleValueIterator2(Object value) {
        this.value = value;
    }

    private final Object value;
    private boolean consumed;
}
