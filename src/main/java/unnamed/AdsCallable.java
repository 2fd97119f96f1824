/*
 * Each call builds a new zzfek from field b of the zzfej given at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfej;
import com.google.android.gms.internal.ads.zzfek;

import java.util.concurrent.Callable;

public final class AdsCallable implements Callable {
    private final zzfej source;

    public AdsCallable(zzfej zzfej) {
        this.source = zzfej;
    }

    @Override
    public final Object call() {
        return new zzfek(this.source.b);
    }
}
