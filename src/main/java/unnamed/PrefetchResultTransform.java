/*
 * Asynchronous step that turns a prefetch result into the next future. It accepts the result only
 * when the result, its zza state and its zzb value are all non-null; otherwise it throws zzeed
 * with code 1 and "Empty prefetch". On success it builds a zzbhv$zzb message whose storage part is
 * marked IN_MEMORY with a fresh zze. It records that message on the state through zza().zzd().zzl,
 * then returns delegate.b for the state and the request's requestValue.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbhv$zzb;
import com.google.android.gms.internal.ads.zzbhv$zzb$zza;
import com.google.android.gms.internal.ads.zzbhv$zzb$zza$zza;
import com.google.android.gms.internal.ads.zzbhv$zzb$zzc;
import com.google.android.gms.internal.ads.zzbhv$zzb$zzd;
import com.google.android.gms.internal.ads.zzbhv$zzb$zze;
import com.google.android.gms.internal.ads.zzeed;
import com.google.android.gms.internal.ads.zzfhd;
import com.google.android.gms.internal.ads.zzfmw;
import com.google.android.gms.internal.ads.zzfnf;
import com.google.android.gms.internal.ads.zzfnh;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class PrefetchResultTransform implements zzhbe {
    private final zzfhd prefetchDelegate;

    public PrefetchResultTransform(zzfhd delegate) {
        this.prefetchDelegate = delegate;
    }

    @Override
    public final ListenableFuture zza(Object result) throws zzeed {
        zzfhd delegate = prefetchDelegate;
        zzfnf prefetchResult = (zzfnf) result;
        // Throws NullPointerException for a null delegate, even before the input is checked.
        delegate.getClass();
        if (prefetchResult != null) {
            zzfmw requestState = prefetchResult.zza;
            if (requestState != null) {
                zzfnh requestValue = prefetchResult.zzb;
                if (requestValue != null) {
                    // A zzfnh that is not a PrefetchRequest fails here with ClassCastException
                    // rather than zzeed.
                    PrefetchRequest request = (PrefetchRequest) requestValue;
                    zzbhv$zzb$zzc infoBuilder = zzbhv$zzb.zzs();
                    zzbhv$zzb$zza$zza storageBuilder = zzbhv$zzb$zza.zzs();
                    storageBuilder.zzc(zzbhv$zzb$zzd.IN_MEMORY);
                    storageBuilder.zzg(zzbhv$zzb$zze.zzs());
                    infoBuilder.zzh(storageBuilder);
                    zzbhv$zzb request2 = (zzbhv$zzb) infoBuilder.zzbm();
                    // Recorded before delegate.b runs, so the delegate sees a state that already
                    // carries the in-memory entry.
                    requestState.zza.zza().zzd().zzl(request2);
                    return delegate.b(requestState, request.requestValue);
                }
            }
        }
        throw new zzeed(1, "Empty prefetch");
    }
}
