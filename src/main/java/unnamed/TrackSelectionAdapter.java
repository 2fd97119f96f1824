/*
 * Builds a list of TrackInfoHolder objects, one per track in the group, counted by group.zza. Each
 * holder pairs the group index and group with the track index, the zzaam config, and that track's
 * entry in allowedIndices.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaam;
import com.google.android.gms.internal.ads.zzaap;
import com.google.android.gms.internal.ads.zzaay;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzgwj;
import com.google.android.gms.internal.ads.zzgwm;

import java.util.List;

public final class TrackSelectionAdapter
        implements zzaap {

    private final zzaam config;

    public TrackSelectionAdapter(zzaam config) {
        this.config = config;
    }

    @Override
    public final List zza(int groupIndex, zzbg group, int[] allowedIndices) {
        int selectorConstant = zzaay.zzb;
        int listConstant = zzgwm.zzd;
        zzgwj builder = new zzgwj();
        // allowedIndices needs at least group.zza entries, or indexing throws
        // ArrayIndexOutOfBoundsException; when zza is 0, no holders are added.
        for (int i = 0; i < group.zza; i++) {
            builder.zzf(new TrackInfoHolder(groupIndex, group, i, config, allowedIndices[i]));
        }
        return builder.zzi();
    }
}
