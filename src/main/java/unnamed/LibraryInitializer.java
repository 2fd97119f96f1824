/*
 * Runs zzguf.zza with ProviderFactory.KIND_25 once, when the class is first initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbq;
import com.google.android.gms.internal.ads.zzguf;

public final class LibraryInitializer implements zzbq {
    public static final int ZERO = 0;

    static {
        zzguf.zza(ProviderFactory.KIND_25);
    }
}
