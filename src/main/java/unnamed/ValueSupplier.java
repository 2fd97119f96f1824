/*
 * Returns the same zzgfr value given at construction on every call to apply, whatever the
 * argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfr;
import com.google.android.gms.internal.ads.zzgta;

public final class ValueSupplier implements zzgta {
    private final zzgfr value;

    public ValueSupplier(zzgfr value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object ignored) {
        return this.value;
    }
}
