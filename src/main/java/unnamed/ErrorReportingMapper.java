/*
 * Function that reports a throwable to the reporter with code 15310 and then returns an empty byte
 * array, so the failure turns into an empty result instead of propagating.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzgta;

public final class ErrorReportingMapper implements zzgta {
    private final zzgqh reporter;

    public ErrorReportingMapper(zzgqh zzgqh) {
        this.reporter = zzgqh;
    }

    @Override // com.google.android.gms.internal.ads.zzgta
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        this.reporter.zzd(15310, th);
        return new byte[0];
    }
}
