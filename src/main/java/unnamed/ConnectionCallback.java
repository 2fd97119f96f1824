/*
 * Handles a GMS client connecting. Under the lock returned by the client's f(), if d() is false it
 * calls e(), fetches a zzbha service from c(), and submits a ConnectedTask on the shared zzcfr.zza
 * executor. The pending ResultFuture then gets a LinkedFutureListener built from itself and the
 * submitted future, run on zzcfr.zzh. Suspension is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbha;
import com.google.android.gms.internal.ads.zzbhb;
import com.google.android.gms.internal.ads.zzbhl;
import com.google.android.gms.internal.ads.zzcfr;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConnectionCallback implements BaseGmsClient.BaseConnectionCallbacks
{

    @Override
    public final void onConnected(Bundle bundle) {
        zzbhl client = this.client;
        synchronized (client.f()) {
            // When d() is already true nothing is submitted, so a repeated connect under the same
            // client does no further work.
            if (!client.d()) {
                client.e();
                zzbha service = client.c();
                // A null service returns early, leaving the pending future without a listener and
                // scheduling no task.
                if (service == null) {
                    return;
                }
                zzhcg executor = zzcfr.zza;
                zzbhb listener = this.listener;
                ResultFuture pending = this.pending;
                ListenableFuture future = executor.zza_3(new ConnectedTask(this, service, listener, pending));
                pending.addListener(new LinkedFutureListener(pending, future), zzcfr.zzh);
                return;
            }
            return;
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    public ConnectionCallback(zzbhl client, zzbhb listener, ResultFuture pending) {
        this.listener = listener;
        this.pending = pending;
        this.client = client;
    }

    public static final int DEFAULT_CODE = 0;
    public final zzbhl client;
    public final zzbhb listener;
    public final ResultFuture pending;
}
