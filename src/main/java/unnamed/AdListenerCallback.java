/*
 * Holds one client listener. When invoked with an object, it casts that object to zzddh and passes
 * the stored listener to its zzj method. Any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzddh;
import com.google.android.gms.internal.ads.zzdio;

public final class AdListenerCallback implements zzdio {
    private final com.google.android.gms.ads.internal.client.zze adListener;

    public AdListenerCallback(com.google.android.gms.ads.internal.client.zze adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void zza(Object obj) {
        ((zzddh) obj).zzj(this.adListener);
    }
}
