/*
 * Function1 adapter that receives a CreateCredentialHandle and forwards it, along with the
 * captured cancellation signal and controller, to a static helper on
 * CreateDigitalCredentialController. It returns whatever that helper returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;

import kotlin.jvm.functions.Function1;

public final class CreateCredentialCallback implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final CreateDigitalCredentialController controller;


    public CreateCredentialCallback(CancellationSignal cancellationSignal, CreateDigitalCredentialController createDigitalCredentialController) {
        this.cancellationSignal = cancellationSignal;
        this.controller = createDigitalCredentialController;
    }

    @Override
    public final Object invoke(Object obj) {
        // The untyped argument is cast to CreateCredentialHandle, so an argument of any other type
        // throws ClassCastException here.
        return CreateDigitalCredentialController.$r8$lambda$Bwqwyg21k0eWuqYQUBONOK5eLJk(this.cancellationSignal, this.controller, (CreateCredentialHandle) obj);
    }
}
