/*
 * Variant of ServiceComponentBase whose isEnabled always returns false; it passes the service and
 * 0 to the base constructor.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public final class DisabledServiceComponent extends ServiceComponentBase {

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public DisabledServiceComponent(zzpg service) {
        super(service, 0);
    }

}
