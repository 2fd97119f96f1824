/*
 * Location API call whose execution casts the client to zzdz and invokes zzB with a value built
 * from this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;

public final class LocationRequestOperation extends LocationApiCall {
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzdz) anyClient).zzB(zzbb.a(this));
    }

    public LocationRequestOperation(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
