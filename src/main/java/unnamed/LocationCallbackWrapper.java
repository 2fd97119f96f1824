/*
 * Forwards location results, availability changes and a removal signal from the zzv callback to
 * the holder returned by the notifier's zza(), each wrapped in its own event object. The same
 * notifier removes single listeners through zzb or clears them all. Each callback calls
 * notifier.zza() without a null check, so that holder must exist whenever a callback arrives.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzv;

public final class LocationCallbackWrapper extends zzv {
    private final zzdr notifier;

    public LocationCallbackWrapper(zzdr notifier) {
        this.notifier = notifier;
    }

    public final void removeListener(ListenerHolder listenerHolder) {
        this.notifier.zzb(listenerHolder);
    }

    public final zzdr getNotifier() {
        return this.notifier;
    }

    @Override
    public final void zzd(LocationResult locationResult) {
        this.notifier.zza().notifyListener(new LocationResultEvent(locationResult));
    }

    @Override
    public final void zze(LocationAvailability locationAvailability) {
        this.notifier.zza().notifyListener(new LocationAvailabilityEvent(locationAvailability));
    }

    @Override
    public final void zzf() {
        this.notifier.zza().notifyListener(new RemoveListenerEvent(this));
    }

    public final void clearListeners() {
        this.notifier.zza().clear();
    }
}
