/*
 * Adapts a stored generator, request info and config into a zzhbe producer: each zza call hands
 * the two values captured at construction to the generator's c method and returns its future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdn;
import com.google.android.gms.internal.ads.zzclj;
import com.google.android.gms.internal.ads.zzdtu;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdSignalsFutureProducer implements zzhbe {
    private final zzcdn config;
    private final zzdtu generator;
    private final com.google.android.gms.ads.internal.zzb requestInfo;

    public AdSignalsFutureProducer(zzdtu generator, com.google.android.gms.ads.internal.zzb requestInfo, zzcdn config) {
        this.generator = generator;
        this.requestInfo = requestInfo;
        this.config = config;
    }

    @Override // com.google.android.gms.internal.ads.zzhbe
    public final ListenableFuture zza(Object input) throws zzclj {
        // The input argument is never read, so every call passes the same two values whatever is
        // supplied.
        return this.generator.c(this.requestInfo, this.config);
    }
}
