/*
 * Supplies shared predicate instances, each picking one kind of metadata entry selected by its
 * mode. Modes 0 and 1 match iTunSMPB entries, with mode 0 also requiring the com.apple.iTunes
 * owner; mode 2 matches TLEN frames; modes 3 to 5 match the three auxiliary.tracks keys; modes 6
 * and 7 only reject nulls. Each mode casts its input to a different type, so an instance must only
 * be applied to elements of that type.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaji;
import com.google.android.gms.internal.ads.zzajq;
import com.google.android.gms.internal.ads.zzajt;
import com.google.android.gms.internal.ads.zzakp;
import com.google.android.gms.internal.ads.zzamc;
import com.google.android.gms.internal.ads.zzfv;
import com.google.android.gms.internal.ads.zzgtk;

import java.util.Map;

public final class MetadataPredicate implements zzgtk {
    public static final MetadataPredicate itunesSmpbComment = new MetadataPredicate(0);
    public static final MetadataPredicate itunesSmpbTag = new MetadataPredicate(1);
    public static final MetadataPredicate tlenTag = new MetadataPredicate(2);
    public static final MetadataPredicate auxOffsetTrack = new MetadataPredicate(3);
    public static final MetadataPredicate auxInterleavedTrack = new MetadataPredicate(4);
    public static final MetadataPredicate auxMapTrack = new MetadataPredicate(5);
    public static final MetadataPredicate nonNullEntry = new MetadataPredicate(6);
    public static final MetadataPredicate nonNullString = new MetadataPredicate(7);
    /**
     * Fixed at construction; any value above 6 takes the String null check in zza.
     */
    public final int mode;

    public MetadataPredicate(int i) {
        this.mode = i;
    }

    @Override // com.google.android.gms.internal.ads.zzgtk
    public final boolean zza(Object obj) {
        boolean equals;
        switch (this.mode) {
            case 0:
                zzajq zzajqVar = (zzajq) obj;
                // Both fields must match exactly, and the comparison is case-sensitive.
                equals = zzajqVar.zza.equals("com.apple.iTunes") && zzajqVar.zzb.equals("iTunSMPB");
                return equals;
            case 1:
                equals = ((zzaji) obj).zzb.equals("iTunSMPB");
                return equals;
            case 2:
                int i = zzakp.zza;
                equals = ((zzajt) obj).zzf.equals("TLEN");
                return equals;
            case 3:
                int i2 = zzamc.zza;
                equals = ((zzfv) obj).zza.equals("auxiliary.tracks.offset");
                return equals;
            case 4:
                int i3 = zzamc.zza;
                equals = ((zzfv) obj).zza.equals("auxiliary.tracks.interleaved");
                return equals;
            case 5:
                int i4 = zzamc.zza;
                equals = ((zzfv) obj).zza.equals("auxiliary.tracks.map");
                return equals;
            case 6:
                // Only the key is checked, so an entry with a null value still passes.
                if (((Map.Entry) obj).getKey() == null) {
                    equals = false;
                    return equals;
                }
                equals = true;
                return equals;
            default:
                // Reached for mode 7 and for any other mode not listed above, such as a negative
                // one passed to the public constructor.
                if (((String) obj) == null) {
                    equals = false;
                    return equals;
                }
                equals = true;
                return equals;
        }
    }
}
