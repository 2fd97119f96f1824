/*
 * Seek map that reports a fixed duration, returns true from zzb, and answers a seek by querying
 * every element of extractor.a() and keeping one of the results.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagz;
import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahc;
import com.google.android.gms.internal.ads.zzaht;

public final class SegmentedSeekMap implements zzahb {
    public final zzaht extractor;
    private final long durationUs;

    public SegmentedSeekMap(zzaht extractor, long durationUs) {
        this.durationUs = durationUs;
        this.extractor = extractor;
    }

    @Override
    public final long zza() {
        return durationUs;
    }

    @Override
    public final boolean zzb() {
        return true;
    }

    // Picks the seek point whose position is the earliest among all tracks.
    @Override
    public final zzagz zzc(long timeUs) {
        // Starts from element 0, so extractor.a() must be non-empty. With positions 500, 300 and
        // 300, the second wins, because the strict < keeps the earlier of two equal ones.
        zzagz best = extractor.a()[0].g(timeUs);
        for (int i = 1; i < extractor.a().length; i++) {
            zzagz candidate = extractor.a()[i].g(timeUs);
            zzahc candidatePoint = candidate.zza;
            long candidatePosition = candidatePoint.zzc;
            zzahc bestPoint = best.zza;
            if (candidatePosition < bestPoint.zzc) {
                best = candidate;
            }
        }
        return best;
    }
}
