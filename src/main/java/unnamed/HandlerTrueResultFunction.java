/*
 * Wraps AdResponseRecorder.handle as a function: apply casts its argument to zzgfq, passes it to
 * the handler, and returns Boolean true unless handle throws.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgta;

public final class HandlerTrueResultFunction implements zzgta {
    private final AdResponseRecorder handler;

    public HandlerTrueResultFunction(AdResponseRecorder adResponseRecorder) {
        this.handler = adResponseRecorder;
    }

    @Override
    public final Object apply(Object arg) {
        this.handler.handle((zzgfq) arg);
        return new Boolean(true);
    }
}
