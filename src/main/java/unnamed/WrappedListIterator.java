/*
 * List iterator that passes each move, index query and removal to the wrapped iterator and maps
 * each element it returns through the function of the owning list. The owner is a TransformingList
 * for kind 0 and a TransformingSequentialList for any other kind. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzpl;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

public final class WrappedListIterator implements ListIterator, Iterator {
    public final int kind;
    public final AbstractList list;
    public final ListIterator delegate;

    public WrappedListIterator(AbstractList abstractList, ListIterator listIterator, int kind) {
        this.kind = kind;
        this.list = abstractList;
        // getClass throws NullPointerException on a null delegate before the field is set.
        listIterator.getClass();
        this.delegate = listIterator;
    }

    /**
     * The list is cast on each call, so a kind that does not match the list's class throws
     * ClassCastException at the first next or previous.
     */
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return ((zzpl) ((TransformingList) this.list).function).apply(obj);
            default:
                return ((zzpl) ((TransformingSequentialList) this.list).function).apply(obj);
        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(this.delegate.previous());
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
