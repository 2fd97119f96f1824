/*
 * Deferred callback that, when invoked, runs one of two static handlers of a credential-creation
 * controller and passes it the controller and the stored error; the integer given at construction
 * picks the handler.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import kotlin.jvm.functions.Function0;

public final class ControllerLambda implements Function0 {
    /**
     * Only 0 selects the first handler; every other value, negative ones included, falls through
     * to the second.
     */
    public final int switchIndex;
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    public final Throwable error;

    public ControllerLambda(CredentialProviderCreatePublicKeyCredentialController controller, Throwable error, int i) {
        this.switchIndex = i;
        this.controller = controller;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switchIndex;
        Throwable error = this.error;
        CredentialProviderCreatePublicKeyCredentialController controller = this.controller;
        switch (i) {
            case 0:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$EHEMpmxLLDuRrBEOfqAj5NAw998(controller, error);
            default:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$J4DokRjT_UNYCgGxPTnL9VjN24U(controller, error);
        }
    }
}
