/*
 * Passes the incoming throwable to the reporter's zzd with code 15309, then returns an empty byte
 * array as the fallback result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzgta;

public final class ErrorReporterFunction implements zzgta {
    private final zzgqh reporter;

    public ErrorReporterFunction(zzgqh reporter) {
        this.reporter = reporter;
    }

    @Override
    public final Object apply(Object obj) {
        this.reporter.zzd(15309, (Throwable) obj);
        return new byte[0];
    }
}
