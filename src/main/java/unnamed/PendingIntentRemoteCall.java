/*
 * Makes a Play services remote call that hands a stored PendingIntent to the location service and
 * reports the outcome through a task. accept receives the connected zzg client and a
 * TaskCompletionSource. It wraps the source in a ResultHolder and then a StatusCallback, and calls
 * zzn on the client's service with the intent and that callback.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentRemoteCall implements RemoteCall {
    private final PendingIntent pendingIntent;

    public PendingIntentRemoteCall(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        BaseGmsClient client = (zzg) obj;
        Api api = zzaj.zzb;
        ResultHolder resultHolder = new ResultHolder(source);
        PendingIntent pendingIntent = this.pendingIntent;
        // A null intent fails here with NullPointerException carrying this message, before the
        // service is contacted.
        Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
        StatusCallback callback = new StatusCallback(resultHolder);
        ((zzv) client.getService()).zzn(pendingIntent, callback);
    }
}
