/*
 * RemoteCall for a location event listener whose listener holder and registered flag are shared
 * state guarded by this object's lock. accept reads the key and the flag, clears the holder, then
 * completes the task with false if there is no key, or passes the key and flag to the helper. zzb
 * swaps in a new holder and zzc marks the call unregistered and asks the client to unregister the
 * current key.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteListenerCall implements RemoteCall, zzdr {
    private final RemoteCallHelper callbackHelper;
    public final zzbi client;
    @GuardedBy("this")
    private boolean registered;
    @GuardedBy("this")
    private ListenerHolder listenerHolder;

    public RemoteListenerCall(zzbi client, ListenerHolder listenerHolder, RemoteCallHelper callbackHelper) {
        this.client = client;
        this.registered = true;
        this.listenerHolder = listenerHolder;
        this.callbackHelper = callbackHelper;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object clientObj, Object obj) throws RemoteException {
        zzdz locationClient = (zzdz) clientObj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        ListenerHolder.ListenerKey listenerKey;
        boolean wasRegistered;
        // The key and flag are read, and the holder cleared, in one locked step, so a concurrent
        // zzb or zzc cannot change them between the reads; the remote work below runs outside the
        // lock.
        synchronized (this) {
            listenerKey = this.listenerHolder.getListenerKey();
            wasRegistered = this.registered;
            this.listenerHolder.clear();
        }
        // A null key means no listener is attached, so the task finishes with false and the helper
        // is never called.
        if (listenerKey == null) {
            taskCompletionSource.setResult(Boolean.FALSE);
        } else {
            this.callbackHelper.invoke(locationClient, listenerKey, wasRegistered, taskCompletionSource);
        }
    }

    @Override
    public final synchronized ListenerHolder zza() {
        return this.listenerHolder;
    }

    @Override
    public final synchronized void zzb(ListenerHolder listenerHolder) {
        ListenerHolder listenerHolder2 = this.listenerHolder;
        // Passing the current holder again does nothing; a different one clears the old holder
        // before replacing it.
        if (listenerHolder2 != listenerHolder) {
            listenerHolder2.clear();
            this.listenerHolder = listenerHolder;
        }
    }

    @Override
    public final void zzc() {
        ListenerHolder.ListenerKey listenerKey;
        synchronized (this) {
            // The flag is cleared under the lock, so a later accept passes wasRegistered as false
            // to the helper.
            this.registered = false;
            listenerKey = this.listenerHolder.getListenerKey();
        }
        // The unregister call to the client is made outside the lock, and only when a key exists.
        if (listenerKey != null) {
            this.client.doUnregisterEventListener(listenerKey, 2441);
        }
    }
}
