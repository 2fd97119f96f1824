/*
 * A zzev subclass with a shared instance returned by getInstance and identified by the fixed
 * "No-op Provider" text.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzev;
import com.google.android.gms.internal.fido.zzez;

public final class NoOpProvider extends zzev {
    private static final zzev INSTANCE = new NoOpProvider();
    private final zzez resolver;

    public NoOpProvider() {
        // Each instance builds its own NoOpResolver; the constructor is public, so other instances
        // can exist too.
        this.resolver = new NoOpResolver();
    }

    public static final zzev getInstance() {
        return INSTANCE;
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
