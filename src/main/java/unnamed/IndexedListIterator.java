/*
 * Provides a bidirectional list iterator over any indexed source: a subclass supplies elementAt,
 * and this class moves a cursor between 0 and size, forward in next and back in previous.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzcl;

public abstract class IndexedListIterator extends zzcl {
    /**
     * Index of the element next returns; previous returns cursor - 1. With size 3 and cursor 0,
     * next yields elements 0, 1 and 2, then hasNext is false.
     */
    private int cursor;
    private final int size;

    /**
     * The first argument is the size and the second the starting cursor; both go to zbj.zzb with
     * the label "index" before any field is set.
     */
    public IndexedListIterator(int i, int i2) {
        zzbj.zzb(i2, i, "index");
        this.size = i;
        this.cursor = i2;
    }

    public abstract Object elementAt(int i);

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        // Reached when the iterator is exhausted; the null return after it runs only if
        // noSuchElement returns normally.
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }
}
