/*
 * Wraps AdConfigFetcher.checkSupported as a function: apply casts its argument to zzbds, runs the
 * check, and returns Integer 0 unless the check throws.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbds;
import com.google.android.gms.internal.ads.zzgta;

public final class HandlerIntegerResultFunction implements zzgta {
    private final AdConfigFetcher handler;

    public HandlerIntegerResultFunction(AdConfigFetcher adOutcomeHandler) {
        this.handler = adOutcomeHandler;
    }

    @Override
    public final Object apply(Object arg) {
        this.handler.checkSupported((zzbds) arg);
        return new Integer(0);
    }
}
