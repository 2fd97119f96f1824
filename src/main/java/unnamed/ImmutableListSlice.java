/*
 * Exposes a zzgwm list through IndexedSliceBase, passing its size and i to the base and reading
 * elements straight from the list.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwm;

public final class ImmutableListSlice extends IndexedSliceBase {
    private final zzgwm source;

    public ImmutableListSlice(int i, zzgwm list) {
        super(list.size(), i);
        this.source = list;
    }

    @Override
    public final Object get(int i) {
        return this.source.get(i);
    }
}
