/*
 * Performs one remote call for a Play services task. accept receives the connected zzne client and
 * the task's TaskCompletionSource, takes the client's service as zzmr, and calls zze with the
 * bundle and a RemoteResultCallback. That callback holds the owner and the TaskCompletionSource,
 * so whether the Task completes depends on it.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.interactivemedia.v3.internal.zzmr;
import com.google.ads.interactivemedia.v3.internal.zznd;
import com.google.ads.interactivemedia.v3.internal.zzne;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteSendCall implements RemoteCall {
    private final zznd owner;
    private final Bundle bundle;

    public RemoteSendCall(zznd owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        zznd owner = this.owner;
        Bundle bundle = this.bundle;
        ((zzmr) ((zzne) obj).getService()).zze(bundle, new RemoteResultCallback(owner, (TaskCompletionSource) obj2));
    }
}
