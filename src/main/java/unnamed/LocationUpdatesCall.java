/*
 * Location API call that, when run against a client, wraps the stored ListenerHolder in a
 * LocationListenerTransport. It then passes that transport, the stored LocationRequest and a value
 * made by zzbb.a from this call to the client's zzt.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesCall extends LocationApiCall {
    public final ListenerHolder holder;
    public final LocationRequest request;

    public LocationUpdatesCall(GoogleApiClient client, ListenerHolder holder, LocationRequest request) {
        super(client);
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        // The client must be a zzdz or the cast throws ClassCastException; a RemoteException from
        // zzt propagates to the caller of doExecute.
        LocationListenerTransport transport = new LocationListenerTransport(this.holder);
        ((zzdz)client).zzt(transport, this.request, zzbb.a(this));
    }
}
