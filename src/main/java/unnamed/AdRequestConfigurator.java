/*
 * Callback that, when given a zzxv, calls its zzak method with a constant 0, the source's zzb
 * field, and the stored request and config.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzxb;
import com.google.android.gms.internal.ads.zzxg;
import com.google.android.gms.internal.ads.zzxu;
import com.google.android.gms.internal.ads.zzxv;

public final class AdRequestConfigurator implements zzdt {
    private final zzxg config;
    private final zzxu source;
    private final zzxb request;

    public AdRequestConfigurator(zzxu source, zzxb request, zzxg config) {
        this.source = source;
        this.request = request;
        this.config = config;
    }

    /**
     * The cast throws ClassCastException if the object passed in is not a zzxv.
     */
    @Override // com.google.android.gms.internal.ads.zzdt
    public final void zza(Object obj) {
        ((zzxv) obj).zzak(0, this.source.zzb, this.request, this.config);
    }
}
