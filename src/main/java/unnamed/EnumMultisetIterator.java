/*
 * Iterator base for an EnumMultiset that walks array indices and yields elementAt(i) for each
 * index whose entry in the array from EnumMultiset.f is above zero; subclasses decide what an
 * index maps to. remove() zeroes the entry for the last returned index.
 */
package unnamed;

import com.google.common.collect.EnumMultiset;

import java.util.Iterator;

public abstract class EnumMultisetIterator implements Iterator {
    public int nextIndex;
    public final EnumMultiset multiset;
    public int lastIndex;


    public abstract Object elementAt(int i);

    public EnumMultisetIterator(EnumMultiset enumMultiset) {
        this.multiset = enumMultiset;
        this.nextIndex = 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        // Skips indices whose entry is zero or less and stops at the end; for entries [0, 2, 0, 1]
        // the first next() returns elementAt(1) and the second returns elementAt(3).
        while (this.nextIndex < EnumMultiset.e(this.multiset).length) {
            if (EnumMultiset.f(this.multiset)[this.nextIndex] > 0) {
                return true;
            }
            this.nextIndex++;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object elementAt = elementAt(this.nextIndex);
            this.lastIndex = this.nextIndex;
            this.nextIndex++;
            return elementAt;
        }
        NoSuchElementThrower.raise();
        return null;
    }

    @Override
    public final void remove() {
        AbstractRxStub.checkRemove(this.lastIndex >= 0);
        if (EnumMultiset.f(this.multiset)[this.lastIndex] > 0) {
            EnumMultiset.g(this.multiset);
            EnumMultiset.h(this.multiset, EnumMultiset.f(this.multiset)[this.lastIndex]);
            EnumMultiset.f(this.multiset)[this.lastIndex] = 0;
        }
        // Reset so that a second remove() without a new next() passes false to checkRemove.
        this.lastIndex = -1;
    }
}
