/*
 * A LocationApiCall that, once executed against the location client, calls zzv with a key for the
 * stored LocationListener, the flag true and zzbb.a(this).
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationListener;

public final class LocationListenerRequest extends LocationApiCall {
    public final LocationListener listener;

    public LocationListenerRequest(GoogleApiClient googleApiClient, LocationListener locationListener) {
        super(googleApiClient);
        this.listener = locationListener;
    }

    /**
     * The client must be a zzdz or the cast throws. The key pairs the listener with the type tag
     * "LocationListener".
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzdz) anyClient).zzv(ListenerHolders.createListenerKey(this.listener, "LocationListener"), true, zzbb.a(this));
    }
}
