/*
 * Handles the result of a module install request. It stores any response in the shared reference,
 * completes the task from the status, and then decides whether the install status listener stays
 * registered.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallCallback extends com.google.android.gms.common.moduleinstall.internal.zaa {
    public final AtomicReference responseRef;
    public final TaskCompletionSource completionSource;
    public final InstallStatusListener listener;
    public final zay client;

    public ModuleInstallCallback(zay client, AtomicReference atomicReference, TaskCompletionSource taskCompletionSource, InstallStatusListener installStatusListener) {
        this.responseRef = atomicReference;
        this.completionSource = taskCompletionSource;
        this.listener = installStatusListener;
        // The client must not be null because it is needed to unregister the listener; the other
        // arguments are stored without checks.
        Objects.requireNonNull(client);
        this.client = client;
    }

    @Override
    public final void zac(Status status, ModuleInstallResponse moduleInstallResponse) {
        // A null response leaves any earlier value in the reference untouched.
        if (moduleInstallResponse != null) {
            this.responseRef.set(moduleInstallResponse);
        }
        // The task gets a null result on success or an API exception built from the status on
        // failure; a task that is already complete is left as it is.
        TaskUtil.trySetResultOrApiException(status, null, this.completionSource);
        // On success the method returns early and keeps the listener, unless the response is
        // non-null and zaa() returns true. A failed status always falls through to unregistering.
        if (status.isSuccess()) {
            if (moduleInstallResponse == null || !moduleInstallResponse.zaa()) {
                return;
            }
        }
        // Stop listening once the install failed or has finished
        ListenerHolder.ListenerKey createListenerKey = ListenerHolders.createListenerKey(this.listener, "InstallStatusListener");
        this.client.doUnregisterEventListener(createListenerKey, 27306);
    }
}
