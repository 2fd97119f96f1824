/*
 * Iterator over map entries that passes hasNext and remove straight to the wrapped iterator. In
 * next, it wraps any entry whose value is a zzads in a new b and returns other entries unchanged.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzads;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    private final Iterator delegate;

    public EntryIterator(Iterator it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // Elements that are not Map.Entry fail this cast with ClassCastException.
        Map.Entry entry = (Map.Entry) this.delegate.next();
        return entry.getValue() instanceof zzads ? new com.google.ads.interactivemedia.v3.internal.b(entry) : entry;
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
