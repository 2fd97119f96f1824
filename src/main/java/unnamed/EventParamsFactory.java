/*
 * Implements ConfigMapper2.create: each call gets a zzg from the stored parentBuilder through zzc,
 * calls zzg on that result with the stored name and the given zzao value, then returns it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

public final class EventParamsFactory implements ConfigMapper2 {
    private final zzg parentBuilder;
    private final String name;

    public EventParamsFactory(zzg parentBuilder, String name) {
        this.parentBuilder = parentBuilder;
        this.name = name;
    }

    @Override
    public final zzg create(zzao value) {
        zzg copy = this.parentBuilder.zzc();
        copy.zzg(this.name, value);
        return copy;
    }
}
