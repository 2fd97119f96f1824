/*
 * Saves an account-linking token through a connected Play services client and completes a task
 * with the reply. The service object and request are fixed at construction. accept pairs them with
 * the task source and the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth_api.zbaj;
import com.google.android.gms.internal.auth_api.zbba;
import com.google.android.gms.internal.auth_api.zbg;
import com.google.android.gms.internal.auth_api.zbm;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AccountLinkingCall implements RemoteCall {
    private final zbaj service;
    private final SaveAccountLinkingTokenRequest request;

    public AccountLinkingCall(zbaj zbaj, SaveAccountLinkingTokenRequest saveAccountLinkingTokenRequest) {
        this.service = zbaj;
        this.request = saveAccountLinkingTokenRequest;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        zbaj zbaj = this.service;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // A null request fails checkNotNull before anything reaches the remote service. The reply
        // goes to a ResultCallback3 built from the stored service object and the task source.
        BaseGmsClient client = (zbg) obj;
        ((zbm) client.getService()).zbc(new ResultCallback3(zbaj, taskCompletionSource), (SaveAccountLinkingTokenRequest) Preconditions.checkNotNull(this.request), zbba.zba(client.getContext()));
    }
}
