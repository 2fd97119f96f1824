/*
 * Holds a single long, and when zza receives a zzqt recipient, passes that value to the
 * recipient's zza.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzqt;

public final class LongValueSetter implements zzea {
    private final long amount;

    public LongValueSetter(long amount) {
        this.amount = amount;
    }

    @Override
    public final void zza(Object recipient) {
        ((zzqt) recipient).zza(amount);
    }
}
