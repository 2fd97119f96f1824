/*
 * zzhbe callback whose zza casts its argument to Exception and passes it to the b method of the
 * zzfnp builder; the zzfng from the constructor is stored beside it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfng;
import com.google.android.gms.internal.ads.zzfnp;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class FailureHandler implements zzhbe {
    private final zzfnp builder;
    private final zzfng fallback;

    public FailureHandler(zzfnp builder, zzfng fallback) {
        this.builder = builder;
        this.fallback = fallback;
    }

    @Override
    public final ListenableFuture zza(Object exception) {
        // An argument that is not an Exception fails here with ClassCastException.
        builder.b((Exception) exception);
        throw null;
    }
}
