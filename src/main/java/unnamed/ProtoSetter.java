/*
 * Callback that, for each zzbeq passed to zza, calls zzdj with the zzbep captured at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbeq;
import com.google.android.gms.internal.ads.zzdio;

public final class ProtoSetter implements zzdio {
    private final zzbep proto;

    public ProtoSetter(zzbep proto) {
        this.proto = proto;
    }

    @Override
    public final void zza(Object obj) {
        ((zzbeq) obj).zzdj(this.proto);
    }
}
