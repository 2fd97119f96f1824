/*
 * Wraps a map-entry iterator so that each entry whose value is a LazyField comes back wrapped in a
 * LazyFieldEntry; other entries pass through unchanged, and remove goes to the underlying
 * iterator.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.LazyField;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator implements Iterator {
    private Iterator<Map.Entry<Object, Object>> iterator;

    public LazyEntryIterator(Iterator i) {
        iterator = i;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<Object, Object> entry = (Map.Entry) iterator.next();
        if (entry.getValue() instanceof LazyField) {
            return new LazyFieldEntry(entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
