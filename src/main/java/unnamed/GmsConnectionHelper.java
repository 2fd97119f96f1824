/*
 * Opens a single connection through the zzfyi client, sends one payload built from payloadSource,
 * then tears the connection down. connect starts the client once, and the client then calls
 * onConnected. onConnected wraps payloadSource.zzaN() in a zzfyg, hands it to zzp().zzf, and
 * disconnects whether or not that worked. One lock guards both flags and the client calls, so
 * connect, disconnect and the callback never interleave.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzfyc;
import com.google.android.gms.internal.ads.zzfyg;
import com.google.android.gms.internal.ads.zzfyi;

public final class GmsConnectionHelper implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    private final zzfyi client;
    private final zzfyc payloadSource;
    private final Object lock = new Object();
    /**
     * This flag is never reset, so a second connect on the same instance does nothing.
     */
    private boolean connectRequested = false;
    /**
     * Guards against a repeated onConnected, so the payload is sent at most once per instance.
     */
    private boolean connectionHandled = false;

    public GmsConnectionHelper(Context context, Looper looper, zzfyc payloadSource) {
        this.payloadSource = payloadSource;
        this.client = new zzfyi(context, looper, this, this, 12800000);
    }

    public final void connect() {
        synchronized (this.lock) {
            if (this.connectRequested) {
                return;
            }
            this.connectRequested = true;
            this.client.checkAvailabilityAndConnect();
        }
    }

    public final void disconnect() {
        synchronized (this.lock) {
            zzfyi client = this.client;
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            if (this.connectionHandled) {
                return;
            }
            this.connectionHandled = true;
            try {
                this.client.zzp().zzf(new zzfyg(this.payloadSource.zzaN()));
            } catch (Exception unused) {
            } finally {
                // Runs after a successful send or after an exception has been dropped. The lock is
                // already held here, and Java monitors are reentrant, so the synchronized block in
                // disconnect does not deadlock.
                disconnect();
            }
        }
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void onConnectionSuspended(int i) {
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
