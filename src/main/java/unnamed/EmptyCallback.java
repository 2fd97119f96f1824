/*
 * Shared callback whose zza method does nothing when invoked.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzqm;

public final class EmptyCallback implements zzqm {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void zza() {
    }
}
