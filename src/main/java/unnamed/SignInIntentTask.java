/*
 * Runnable that hands its stored controller and GetCredentialException to one of three static
 * controller methods, picked by variant.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

public final class SignInIntentTask implements Runnable {
    public final int variant;
    public final CredentialProviderGetSignInIntentController controller;
    /**
     * Passed unchanged as the second argument of whichever method runs; run does not check it for
     * null.
     */
    public final GetCredentialException exception;

    public SignInIntentTask(CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController, GetCredentialException getCredentialException, int i) {
        this.variant = i;
        this.controller = credentialProviderGetSignInIntentController;
        this.exception = getCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        GetCredentialException getCredentialException = this.exception;
        CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController = this.controller;
        // Variants 0 and 1 each pick a fixed method; any other value, such as 2 or -1, falls to
        // the default method, so every run makes exactly one call.
        switch (i) {
            case 0:
                CredentialProviderGetSignInIntentController.$r8$lambda$5RPyhB3CzKio_gnyjjM7_vSpksQ(credentialProviderGetSignInIntentController, getCredentialException);
                return;
            case 1:
                CredentialProviderGetSignInIntentController.$r8$lambda$kfFPq8IdHBtQMcnAjIoYcEQP6oI(credentialProviderGetSignInIntentController, getCredentialException);
                return;
            default:
                CredentialProviderGetSignInIntentController.$r8$lambda$75cMnGZobBgp8TqBJX_EmYRaSjg(credentialProviderGetSignInIntentController, getCredentialException);
                return;
        }
    }
}
