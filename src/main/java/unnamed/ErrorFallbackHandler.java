/*
 * Hands a failure to the wrapped zzhbt handler, then returns the ListenableFuture that zzhbw.zza
 * builds from null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbe;
import com.google.android.gms.internal.ads.zzhbt;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.common.util.concurrent.ListenableFuture;

public final class ErrorFallbackHandler implements zzhbe {
    private final zzhbt handler;

    public ErrorFallbackHandler(zzhbt handler) {
        this.handler = handler;
    }

    @Override
    public final ListenableFuture zza(Object error) {
        // The argument must be a Throwable; any other type throws ClassCastException before the
        // handler is called.
        this.handler.zza((Throwable) error);
        return zzhbw.zza(null);
    }
}
