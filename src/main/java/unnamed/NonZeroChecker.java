/*
 * Stateless singleton predicate that accepts an int exactly when zzm.zza maps it to a nonzero
 * value.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzadh;
import com.google.ads.interactivemedia.v3.internal.zzm;

public final class NonZeroChecker implements zzadh {
    public static final NonZeroChecker INSTANCE = new NonZeroChecker();

    private NonZeroChecker() {
    }

    @Override
    public final boolean zza(int value) {
        return zzm.zza(value) != 0;
    }
}
