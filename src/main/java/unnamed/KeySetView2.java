/*
 * A read-only set view built from two collaborators. Membership and size come from the map, while
 * ordering, iteration and array copying come from the list. The two must hold the same keys, or
 * size() and iteration disagree.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzqz;
import com.google.ads.interactivemedia.v3.internal.zzrc;
import com.google.ads.interactivemedia.v3.internal.zzre;
import com.google.ads.interactivemedia.v3.internal.zzsm;

import java.util.Iterator;

public final class KeySetView2 extends zzre {
    private final transient zzqz list;
    private final transient zzrc map;

    public KeySetView2(KeyIndexMap map, KeyList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final zzqz zze() {
        return this.list;
    }

    @Override
    public final boolean contains(Object object) {
        // A key whose map lookup yields null counts as absent, even if the list holds it.
        return this.map.get(object) != null;
    }

    @Override
    public final int e(Object[] objectArray) {
        return this.list.e(objectArray);
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final zzsm zza_3() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
