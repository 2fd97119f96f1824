/*
 * A zzxo whose zza never returns a value: each call throws a zzvp carrying the message stored at
 * construction.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzvp;
import com.google.ads.interactivemedia.v3.internal.zzxo;

public final class ThrowingSupplier implements zzxo {
    private final String message;

    public ThrowingSupplier(String message) {
        this.message = message;
    }

    @Override
    public final Object zza() {
        throw new zzvp(this.message);
    }
}
