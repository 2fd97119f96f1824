/*
 * Wraps a deferred credential-error report as a Kotlin Function0. The executor, callback and
 * GetCredentialException captured at construction are passed, in that order, to one of two static
 * helpers when invoke() runs, and whatever that helper returns becomes the result of invoke.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CredentialProviderTask implements Function0 {
    public final int mode;
    public final Executor executor;
    public final CredentialManagerCallback callback;
    public final GetCredentialException exception;

    public CredentialProviderTask(Executor executor, CredentialManagerCallback callback, GetCredentialException exception, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        // Mode 0 routes to the helper on the digital-credential controller; any other value goes
        // to the helper reached through the ResponseUtils companion, with the same three
        // arguments.
        switch (this.mode) {
            case 0:
                CredentialManagerCallback callback = this.callback;
                GetCredentialException exception = this.exception;
                return CredentialProviderGetDigitalCredentialController.$r8$lambda$VgFJQVU0Mq3s0QE5EFmAIP_MF3Q(this.executor, callback, exception);
            default:
                CredentialManagerCallback callback2 = this.callback;
                GetCredentialException exception2 = this.exception;
                return ((ResponseUtils.Companion) null).$r8$lambda$udknnXJUkCi6PtqNHxZRjz_MAXc(this.executor, callback2, exception2);
        }
    }
}
