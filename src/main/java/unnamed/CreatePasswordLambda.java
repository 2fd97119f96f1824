/*
 * Function0 that, when invoked, returns the result of one of two static helpers on
 * CreatePasswordCredentialController, picked by kind and given the stored controller.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

import kotlin.jvm.functions.Function0;

public final class CreatePasswordLambda implements Function0 {
    public final int kind;
    public final CreatePasswordCredentialController controller;

    public CreatePasswordLambda(CreatePasswordCredentialController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CreatePasswordCredentialController createPasswordCredentialController = this.controller;
        // Only kind 0 selects the first helper; every other value, negatives included, selects the
        // second.
        switch (i) {
            case 0:
                return CreatePasswordCredentialController.$r8$lambda$0jRwbJBqQnMvA0jbhiCLiy9nLpI(createPasswordCredentialController);
            default:
                return CreatePasswordCredentialController.$r8$lambda$RYYU7unT04J82y_G6JL9ut_wHGE(createPasswordCredentialController);
        }
    }
}
