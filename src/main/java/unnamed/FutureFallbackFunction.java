/*
 * Fallback function that ignores the Throwable it receives and returns source.b() instead.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzgta;

public final class FutureFallbackFunction implements zzgta {
    private final zzfdj source;

    public FutureFallbackFunction(zzfdj zzfdjVar) {
        this.source = zzfdjVar;
    }

    @Override // com.google.android.gms.internal.ads.zzgta
    public final Object apply(Object obj) {
        // The cast still throws ClassCastException if the argument is not a Throwable.
        Throwable th = (Throwable) obj;
        return this.source.b();
    }
}
