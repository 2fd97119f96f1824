/*
 * Builds the Play services client for an auth API that takes an options object. buildClient casts
 * the options the framework hands it to the zbd options type, then passes them with the context,
 * looper, client settings and both connection callbacks to the zbd client constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class AuthApiClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if the Api was registered with a different options
        // type.
        com.google.android.gms.auth.api.zbd authOptions = (com.google.android.gms.auth.api.zbd) obj;
        return new com.google.android.gms.internal.auth_api.zbd(context, looper, clientSettings, authOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
