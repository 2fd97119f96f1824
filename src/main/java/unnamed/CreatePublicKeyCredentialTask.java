/*
 * Defers a call on a CreatePublicKeyCredentialController so that it can be posted as a Runnable.
 * The controller and the CreateCredentialException are captured at construction and passed
 * unchanged to one of two static methods of that controller class when run() executes.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CreatePublicKeyCredentialTask implements Runnable {
    public final int mode;
    public final CreatePublicKeyCredentialController controller;
    public final CreateCredentialException exception;

    public CreatePublicKeyCredentialTask(CreatePublicKeyCredentialController createPublicKeyCredentialController, CreateCredentialException createCredentialException, int mode) {
        this.mode = mode;
        this.controller = createPublicKeyCredentialController;
        this.exception = createCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        CreateCredentialException createCredentialException = this.exception;
        CreatePublicKeyCredentialController createPublicKeyCredentialController = this.controller;
        // Mode 0 selects the first static method. Every other value, negative ones included, falls
        // to the default branch and selects the second.
        switch (mode) {
            case 0:
                CreatePublicKeyCredentialController.$r8$lambda$bBGaLg_ROEB_WUhoK5OSTerPB8U(createPublicKeyCredentialController, createCredentialException);
                return;
            default:
                CreatePublicKeyCredentialController.$r8$lambda$eKqAcBOVoI3C5613LPG_ls3vZIc(createPublicKeyCredentialController, createCredentialException);
                return;
        }
    }
}
