/*
 * Adapts an ad request check to a matcher interface: the context and config captured at
 * construction are passed to the request's zzd method.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzvm;
import com.google.android.gms.internal.ads.zzwf;

public final class AdRequestValidator implements AdRequestMatcher {
    private final Context context;
    private final zzv adConfig;

    public AdRequestValidator(Context context, zzv adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    public final int matches(Object adRequest) {
        int i = zzwf.zza;
        // Casts the argument, so a request that is not a zzvm throws ClassCastException; true maps
        // to 1 and false to 0.
        return ((zzvm) adRequest).zzd(this.context, this.adConfig) ? 1 : 0;
    }
}
