/*
 * Acts as an async step whose zza returns the future that the stored FutureLoader's loadFuture
 * builds for the zzgfq given at construction, asking for a new future on each call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ChainedAsyncFunction implements zzhbe {
    private final FutureLoader owner;
    private final zzgfq source;

    public ChainedAsyncFunction(FutureLoader loader, zzgfq zzgfqVar) {
        this.owner = loader;
        this.source = zzgfqVar;
    }

    @Override // com.google.android.gms.internal.ads.zzhbe
    public final ListenableFuture zza(Object obj) {
        List list = (List) obj;
        return this.owner.loadFuture(this.source);
    }
}
