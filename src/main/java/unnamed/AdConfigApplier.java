/*
 * Casts the builder it receives to zzaz and passes the stored config's primary and secondary
 * values into zzj, so each builder handed in gets that config pair.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzea;

public final class AdConfigApplier implements zzea {
    private final AdRequestConfig config;

    public AdConfigApplier(AdRequestConfig adRequestConfig) {
        this.config = adRequestConfig;
    }

    @Override
    public final void zza(Object adRequestBuilder) {
        int i = AdConstants.value;
        zzaz builder = (zzaz) adRequestBuilder;
        builder.zzj(this.config.primary, this.config.secondary);
    }
}
