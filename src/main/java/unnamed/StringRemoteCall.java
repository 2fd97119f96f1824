/*
 * Google Play services remote call that, when run with a connected client and a
 * TaskCompletionSource, sends the stored key to the client's service through zzg and wraps the
 * source in a TaskResultAdapter to receive the reply.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StringRemoteCall implements RemoteCall {

    private final String key;

    public StringRemoteCall(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object client, Object taskCompletionSource) throws RemoteException {
        // A RemoteException from the service call propagates to whoever calls accept.
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        BaseGmsClient gmsClient = (zzku) client;
        int ignored = zzkk.zza;
        ((zzkt) gmsClient.getService()).zzg(
                new TaskResultAdapter(source), key);
    }
}
