/*
 * Holds one zzpg and forwards to it: getConfig returns it, isConfigured returns its k() result and
 * reset calls its m().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpg;
import com.google.common.base.Preconditions;

public final class ConfigHolder {

    private final zzpg config;

    public ConfigHolder(zzpg config) {
        this.config = config;
    }

    public final zzpg getConfig() {
        // checkArgument(true) never throws.
        Preconditions.checkArgument(true);

        return config;
    }

    public final boolean isConfigured() {
        return config.k();
    }

    public final void reset() {
        config.m();
    }
}
