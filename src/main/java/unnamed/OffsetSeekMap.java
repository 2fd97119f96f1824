/*
 * Seek map wrapper that asks the source for the two seek points around a time and returns copies
 * whose second field is increased by the offset from offsets, keeping the first field unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagn;
import com.google.android.gms.internal.ads.zzagz;
import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahc;
import com.google.android.gms.internal.ads.zzahi;

public final class OffsetSeekMap extends zzagn {
    public final zzahb source;
    public final zzahi offsets;

    public OffsetSeekMap(zzahi offsets, zzahb upstream, zzahb source) {
        // The upstream object goes to the base class, while lookups here go to source, which may
        // be a different object.
        super(upstream);
        this.source = source;
        this.offsets = offsets;
    }

    // Shifts both seek points of the source by the current offset
    @Override
    public final zzagz zzc(long timeUs) {
        zzagz seekPoints = this.source.zzc(timeUs);
        zzahi offsets = this.offsets;
        zzahc first = seekPoints.zza;
        // a() is read separately for each point; e.g. with a() returning 100, a point (t, 40)
        // becomes (t, 140).
        zzahc shiftedFirst = new zzahc(first.zzb, offsets.a() + first.zzc);
        zzahc second = seekPoints.zzb;
        return new zzagz(shiftedFirst, new zzahc(second.zzb, offsets.a() + second.zzc));
    }
}
