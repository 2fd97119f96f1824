/*
 * Read-only iterator over the packed values in a set's source, walking positions from zero up to
 * the source's size.
 */
package unnamed;

import java.util.Iterator;

public final class ValueIterator implements Iterator {
    public final MultiViewSet holder;
    private int position;

    public ValueIterator(MultiViewSet holder) {
        this.holder = holder;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        MultiViewSet set = this.holder;
        PackedValues source = (PackedValues) set.source;
        // The source is read again on every call, so hasNext follows whatever source the set holds
        // now.
        return this.position < source.size();
    }

    @Override
    public final Object next() {
        // Post-increment reads the current position and then advances it: the first call uses
        // entry 0, the next uses entry 1.
        int i = this.position++;
        PackedValues source = (PackedValues) this.holder.source;
        // The low five bits of each packed entry hold the index
        return source.get(source.data()[i] & 0x1f);
    }

    @Override
    public final void remove() {
        // Removal is not supported, so the underlying values cannot change through this iterator.
        throw new UnsupportedOperationException();
    }
}
