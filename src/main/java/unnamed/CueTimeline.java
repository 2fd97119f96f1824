/*
 * Keeps an immutable copy of a cue list and answers time queries through zzang: how many boundary
 * times exist, the i-th boundary in sorted order, and which cue contents cover a given time. Each
 * cue contributes its zzb and zzc values as a pair that is used as a half-open span.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzaow;
import com.google.android.gms.internal.ads.zzcw;
import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzgtj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements zzang {
    private final List cues;
    private final long[] cueData;
    private final long[] sortedTimes;

    public CueTimeline(ArrayList arrayList) {
        this.cues = Collections.unmodifiableList(new ArrayList(arrayList));
        int size = arrayList.size();
        // There are two slots per cue: index 2i holds zzb and index 2i+1 holds zzc.
        this.cueData = new long[size + size];
        for (int i = 0; i < arrayList.size(); i++) {
            zzaow cue = (zzaow) arrayList.get(i);
            long[] times = this.cueData;
            int index = i + i;
            long start = cue.zzb;
            times[index] = start;
            times[index + 1] = cue.zzc;
        }
        long[] times = this.cueData;
        // The sorted copy keeps duplicates. Cues spanning 0 to 5 and 3 to 8 give 0, 3, 5, 8, so
        // zza returns 4.
        this.sortedTimes = Arrays.copyOf(times, times.length);
        Arrays.sort(this.sortedTimes);
    }

    @Override // com.google.android.gms.internal.ads.zzang
    public final int zza() {
        return this.sortedTimes.length;
    }

    @Override // com.google.android.gms.internal.ads.zzang
    public final long zzb(int i) {
        zzgtj.zza(i >= 0);
        long[] times = this.sortedTimes;
        zzgtj.zza(i < times.length);
        return times[i];
    }

    @Override // com.google.android.gms.internal.ads.zzang
    public final List zzc(long timeUs) {
        ArrayList result = new ArrayList();
        ArrayList unpositioned = new ArrayList();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] times = this.cueData;
            int index = i + i;
            // The start is inclusive and the end exclusive, so at time 5 a cue spanning 0 to 5 is
            // not returned.
            if (times[index] <= timeUs && timeUs < times[index + 1]) {
                zzaow cue = (zzaow) this.cues.get(i);
                zzcx cueContent = cue.zza;
                // Cues whose zze equals -3.4028235E38f (minus Float.MAX_VALUE) are held back and
                // appended after all the others.
                if (cueContent.zze == -3.4028235E38f) {
                    unpositioned.add(cue);
                } else {
                    result.add(cueContent);
                }
            }
        }
        Collections.sort(unpositioned, ElementComparator.LONG_FIELD_ORDER);
        for (int i = 0; i < unpositioned.size(); i++) {
            zzcw builder = ((zzaow) unpositioned.get(i)).zza.zza();
            // After sorting, the i-th held-back cue is rebuilt with zzf((-1) - i, 1), so the cues
            // get -1, -2, -3 and so on in that order.
            builder.zzf((-1) - i, 1);
            result.add(builder.zzr());
        }
        return result;
    }
}
