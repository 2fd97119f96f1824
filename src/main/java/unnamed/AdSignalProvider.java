/*
 * Reads and writes entries of the zzgkz store and returns futures for them. Each asynchronous
 * method gives its work and the executor to zzhbw.zzd, passes the resulting future to tracker.zze
 * under its own fixed numeric tag, and returns that same future. The public save methods write to
 * the store directly on the calling thread.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgkz;
import com.google.android.gms.internal.ads.zzgmw;
import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

public final class AdSignalProvider implements zzgmw {
    private final ExecutorService executor;
    private final zzgkz store;
    private final zzgqh tracker;

    public AdSignalProvider(zzgkz store, ExecutorService executor, zzgqh tracker) {
        this.store = store;
        this.executor = executor;
        this.tracker = tracker;
    }

    public final void saveSignal(zzgfq signal, byte[] data) {
        // Without keys, the store receives null as its middle argument.
        store.zza(signal, null, data);
    }

    public final void saveSignalWithKeys(zzgfq signal, byte[] keys, byte[] data) {
        store.zza(signal, keys, data);
    }

    @Override
    public final ListenableFuture zza() {
        // Built from Boolean.TRUE alone, using neither the executor nor the store.
        return zzhbw.zza(Boolean.TRUE);
    }

    @Override
    public final ListenableFuture zzb() {
        ListenableFuture future = zzhbw.zzd(() -> {
            // Reads entry 1 from the store; a null result is replaced by zzgfq.zzh().
            zzgfq stored = store.zzc(1);
            return stored == null ? zzgfq.zzh() : stored;
        }, executor);
        // The tracker and the caller get the same future object.
        tracker.zze(15302, future);
        return future;
    }

    @Override
    public final ListenableFuture zzc(zzgfq signal, byte[] keys, byte[] data) {
        ListenableFuture future = zzhbw.zzd(new SaveSignalWithKeysTask(this, signal, keys, data), executor);
        tracker.zze(15321, future);
        return future;
    }

    @Override
    public final ListenableFuture zzd(zzgfq signal, byte[] data) {
        ListenableFuture future = zzhbw.zzd(new SaveSignalTask(this, signal, data), executor);
        tracker.zze(15305, future);
        return future;
    }

    @Override
    public final ListenableFuture zze() {
        // Uses the same key 1 as zzb, but goes through store.zzb and has no null substitution.
        ListenableFuture future = zzhbw.zzd(() -> store.zzb(1), executor);
        tracker.zze(15314, future);
        return future;
    }
}
