/*
 * Sends the RegistrationRequest given at construction to the identity credential service. The
 * reply goes through a callback built on the task completion source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.internal.IIdentityCredentialService;
import com.google.android.gms.identitycredentials.internal.IdentityCredentialClientImpl;
import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient$registerCredentials$1$callback$1;
import com.google.android.gms.internal.identity_credentials.zzh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterCredentialsCall implements RemoteCall {
    private final RegistrationRequest request;

    public RegisterCredentialsCall(RegistrationRequest registrationRequest) {
        this.request = registrationRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        // The first argument must be the client and the second a TaskCompletionSource, or a cast
        // fails. The call sends a callback wrapping the completion source, the request, and
        // zzh.zza of the client's context. A RemoteException from the service reaches the caller
        // unchanged.
        BaseGmsClient client = (IdentityCredentialClientImpl) obj;
        ((IIdentityCredentialService) client.getService()).registerCredentials(new InternalIdentityCredentialClient$registerCredentials$1$callback$1((TaskCompletionSource) obj2), this.request, zzh.zza(client.getContext()));
    }
}
