/*
 * Supplies the client factory that the Play services API machinery calls to create a connection
 * client, passing context, looper, settings and both listeners straight to the zzd client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AppSetClientBuilder extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
    // The cast only asserts that the API was registered with no options; its value is not used.
    Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) o;
    return new com.google.android.gms.internal.appset.zzd(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
