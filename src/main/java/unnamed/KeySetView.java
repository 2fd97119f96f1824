/*
 * Live set view of the keys of a zzibw map: membership, removal, clearing and size all read or
 * write the map directly, so changes show on both sides, and iteration is delegated to a
 * TreeMapIterator built with 1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzibw;

import java.util.AbstractSet;
import java.util.Iterator;

public final class KeySetView extends AbstractSet {
    public final zzibw map;

    public KeySetView(zzibw map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new TreeMapIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        HashNode node = null;
        // A null key is never looked up and so is reported as not removed; a key of an unsuitable
        // type makes the lookup throw ClassCastException, which is also treated as absent.
        if (obj != null) {
            try {
                node = this.map.a(obj, false);
            } catch (ClassCastException e) {
                // a key of an incompatible type is not present
            }
        }
        if (node != null) {
            this.map.c(node, true);
        }
        return node != null;
    }

    @Override
    public final int size() {
        return this.map.b;
    }
}
