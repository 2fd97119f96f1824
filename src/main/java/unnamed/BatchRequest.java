/*
 * API call that, when run against the bound service, sends its whole stored array of requests in
 * one call together with a result callback built around this call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.icing.zzaa;
import com.google.android.gms.internal.icing.zzaj;
import com.google.android.gms.internal.icing.zzak;
import com.google.android.gms.internal.icing.zzx;

public final class BatchRequest extends zzaj {
    public final zzx[] requests;

    public BatchRequest(GoogleApiClient googleApiClient, zzx[] requests) {
        super(googleApiClient);
        this.requests = requests;
    }

    @Override
    public final void zza(zzaa service) throws RemoteException {
        // The zzak callback wraps this call, so the service's reply is delivered back to it.
        service.zzd(new zzak(this), null, this.requests);
    }
}
