/*
 * Ignores its input and, on every call, returns the future from delegate.a with the request and
 * code fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzeff;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingAsyncFunction implements zzhbe {
    private final zzeff delegate;
    private final zzcbd request;
    private final int requestCode;

    public DelegatingAsyncFunction(zzeff zzeff, zzcbd zzcbd, int i) {
        this.delegate = zzeff;
        this.request = zzcbd;
        this.requestCode = i;
    }

    @Override
    public final ListenableFuture zza(Object obj) {
        // obj is never read, so the delegate gets the same arguments whatever value this is
        // applied to.
        return this.delegate.a(this.request, this.requestCode);
    }
}
