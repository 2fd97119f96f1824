/*
 * Issues a remote zzi call on a location client's service, sending the request, the PendingIntent
 * and a StatusCallback that wraps the caller's TaskCompletionSource in a ResultHolder. The null
 * checks run before the service is touched, so a missing request or PendingIntent fails with its
 * message and nothing is sent.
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
import com.google.android.gms.location.zzb;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActivityUpdatesCall implements RemoteCall {
    private final zzb request;
    private final PendingIntent pendingIntent;

    public ActivityUpdatesCall(zzb request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object anyClient, Object taskCompletionSource) throws RemoteException {
        // Throws ClassCastException unless the client is a zzg and the second argument a
        // TaskCompletionSource.
        BaseGmsClient client = (zzg) anyClient;
        TaskCompletionSource castSource = (TaskCompletionSource) taskCompletionSource;
        Api api = zzaj.zzb;
        ResultHolder holder = new ResultHolder(castSource);

        zzb request = this.request;
        Preconditions.checkNotNull(request, "ActivityRecognitionRequest can't be null.");
        PendingIntent pendingIntent = this.pendingIntent;
        Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        Preconditions.checkNotNull(holder, "ResultHolder not provided.");

        // A RemoteException from the binder call below is not caught and leaves accept.
        StatusCallback statusCallback = new StatusCallback(holder);
        ((zzv) client.getService()).zzi(
                request,
                pendingIntent,
                statusCallback);
    }
}
