/*
 * Subclass of zzafk that passes all nine constructor arguments unchanged to its parent and adds no
 * behavior.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafh;
import com.google.android.gms.internal.ads.zzafj;
import com.google.android.gms.internal.ads.zzafk;

public final class ExtendedAdConfig extends zzafk {
    public ExtendedAdConfig(zzafh zzafhVar, zzafj zzafjVar, long j, long j2, long j3, long j4, long j5, long j6, int i) {
        super(zzafhVar, zzafjVar, j, j2, j3, j4, j5, j6, i);
    }
}
