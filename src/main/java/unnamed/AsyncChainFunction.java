/*
 * Adapts a zztj to Guava's AsyncFunction: each apply call casts its argument to zzafc, which fails
 * on any other type, and returns the future from the stored source's zzc method.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zztj;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncChainFunction implements AsyncFunction {
    private final zztj source;

    public AsyncChainFunction(zztj source) {
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        zzafc input = (zzafc) obj;
        return source.zzc();
    }
}
