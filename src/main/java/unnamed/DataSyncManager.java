/*
 * Implements zzgoe by forwarding each call to one of two zzget stores, a key store fetched from
 * keyProvider, or dataSource, and logging each resulting future with eventLogger under its own
 * numeric code before returning it. zzc starts a key lookup and a payload lookup together and
 * chains RequestChainStep onto their combination, while zzd chains PayloadChainStep onto a payload
 * lookup alone; both steps get this manager and the original request. Only zzf does its work on
 * the supplied executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.internal.ads.zzget;
import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgoe;
import com.google.android.gms.internal.ads.zzgow;
import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzhbo;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.android.gms.internal.ads.zzhcn;
import com.google.android.gms.internal.ads.zzimo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

public final class DataSyncManager implements zzgoe {
    private final zzget primaryStore;
    private final zzget secondaryStore;
    private final zzimo keyProvider;
    private final zzgow dataSource;
    private final zzgqh eventLogger;
    private final ExecutorService executor;

    public DataSyncManager(zzget primaryStore, zzget secondaryStore, zzimo keyProvider, zzgow dataSource, ExecutorService executor, zzgqh eventLogger) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.keyProvider = keyProvider;
        this.dataSource = dataSource;
        this.eventLogger = eventLogger;
        this.executor = executor;
    }

    /**
     * Not part of zzgoe; queries the primary store directly and logs the future under its own
     * code.
     */
    public final ListenableFuture fetchRequest(zzgfq storeRequest) {
        ListenableFuture futureValue = primaryStore.zzc(storeRequest);
        eventLogger.zze(20303, futureValue);
        return futureValue;
    }

    @Override // com.google.android.gms.internal.ads.zzgoe
    public final ListenableFuture zza() {
        // Returns a future wrapping TRUE without touching any store or the logger.
        return zzhbw.zza(Boolean.TRUE);
    }

    @Override // com.google.android.gms.internal.ads.zzgoe
    public final ListenableFuture zzb() {
        ListenableFuture futureValue = primaryStore.zzb();
        eventLogger.zze(20302, futureValue);
        return futureValue;
    }

    @Override // com.google.android.gms.internal.ads.zzgoe
    public final ListenableFuture zzc(zzgfq request, byte[] keyData, byte[] dataPayload) {
        // The key store is fetched from keyProvider on each call rather than held in a field, and
        // its future is logged separately from the payload future.
        ListenableFuture keyFuture = ((zzget) keyProvider.zzb()).zzc(keyData);
        eventLogger.zze(20307, keyFuture);
        ListenableFuture dataFuture = secondaryStore.zzc(dataPayload);
        eventLogger.zze(20305, dataFuture);
        // The two lookup futures are combined and RequestChainStep is chained onto the result, so
        // the request continues from both lookups rather than from either alone.
        return (zzhbo) zzhbw.zzj(zzhbo.zzw(zzhbw.zzl(keyFuture, dataFuture)), new RequestChainStep(this, request), zzhcn.zza());
    }

    @Override // com.google.android.gms.internal.ads.zzgoe
    public final ListenableFuture zzd(zzgfq request, byte[] payload) {
        ListenableFuture dataFuture = secondaryStore.zzc(payload);
        eventLogger.zze(20305, dataFuture);
        // Same pattern as zzc but with only the payload lookup feeding PayloadChainStep.
        return (zzhbo) zzhbw.zzj(zzhbo.zzw(dataFuture), new PayloadChainStep(this, request), zzhcn.zza());
    }

    @Override // com.google.android.gms.internal.ads.zzgoe
    public final ListenableFuture zze() {
        ListenableFuture futureValue = secondaryStore.zzb();
        eventLogger.zze(20304, futureValue);
        return futureValue;
    }

    @Override // com.google.android.gms.internal.ads.zzgoe
    public final ListenableFuture zzf() {
        // The data source is read on the supplied executor instead of the caller's thread, and its
        // result is passed to zzgea.zzb with false.
        ListenableFuture futureValue = zzhbw.zzd(() -> {
            return zzgea.zzb(dataSource.zza(), false);
        }, executor);
        eventLogger.zze(20312, futureValue);
        return futureValue;
    }
}
