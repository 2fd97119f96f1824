/*
 * Runnable that hands a stored CreateCredentialException to one of three static handlers on
 * CredentialProviderCreatePublicKeyCredentialController, chosen by kind, together with the stored
 * controller, whenever the task is run.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyCredentialRunnable implements Runnable {
    public final int kind;
    public final CreateCredentialException exception;
    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public PublicKeyCredentialRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, CreateCredentialException createCredentialException, int i) {
        this.kind = i;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
        this.exception = createCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CreateCredentialException createCredentialException = this.exception;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        // Kinds 0 and 1 pick the first two handlers; every other value, negatives included, falls
        // through to the third, and both stored values are passed on exactly as the constructor
        // received them.
        switch (i) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hifV1KO6O5d6x10tHqihqNqiriQ(credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
            case 1:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$V34xah0kXeEspVi57vwVreq9Wjw(credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$bCd5Jy2AYJhGXNLDNqzJGx__OPo(credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
        }
    }
}
