/*
 * Function that takes a Throwable, reports it to the stored zzgqh under code 15308, and returns
 * zzgfq.zzh() in its place.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzgta;

public final class ErrorReporter2 implements zzgta {
    private final zzgqh reporter;

    public ErrorReporter2(zzgqh reporter) {
        this.reporter = reporter;
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a Throwable fails here with ClassCastException, before anything is
        // reported.
        Throwable it = (Throwable)obj;

        this.reporter.zzd(15308, it);
        return zzgfq.zzh();
    }
}
