/*
 * Callback that, when applied to an object, casts it to zzdii and passes it the boolean fixed at
 * construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdii;
import com.google.android.gms.internal.ads.zzdio;

public final class FlagSetter implements zzdio {
    private final boolean enabled;

    public FlagSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void zza(Object obj) {
        boolean value = this.enabled;
        ((zzdii) obj).zzn(value);
    }
}
