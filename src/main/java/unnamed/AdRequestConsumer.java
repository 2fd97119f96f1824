/*
 * Holds one ad request object and, when given a listener, casts the listener to zzfjj and passes
 * it that request through zzj.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfjj;

public final class AdRequestConsumer implements ResponseConsumer {
    private final com.google.android.gms.ads.internal.client.zze adRequest;

    public AdRequestConsumer(com.google.android.gms.ads.internal.client.zze adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void accept(Object listener) {
        ((zzfjj) listener).zzj(this.adRequest);
    }
}
