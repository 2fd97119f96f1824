/*
 * Adapter that, when invoked with a listener, casts it to zzdfx and hands the stored zzcbd target
 * to its zzdP method.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzdfx;
import com.google.android.gms.internal.ads.zzdio;

public final class CallbackConsumer implements zzdio {
    private final zzcbd target;

    public CallbackConsumer(zzcbd target) {
        this.target = target;
    }

    /**
     * A listener that is not a zzdfx fails with ClassCastException.
     */
    @Override
    public final void zza(Object listener) {
        ((zzdfx) listener).zzdP(this.target);
    }
}
