/*
 * Defers one of three static callbacks on the sign-in controller so it can run later as a
 * Runnable, with the controller and exception captured at construction. run() first maps kind to a
 * target and then calls the controller method picked by that target, passing both captured values
 * unchanged.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInRunnable implements Runnable {
   public final CredentialProviderBeginSignInController controller;
   public final GetCredentialException exception;
   /**
    * Chooses the callback in run(): 0 and 1 pick their own method, and every other value falls
    * through to the third.
    */
   public final int kind;

   public BeginSignInRunnable(CredentialProviderBeginSignInController controller, GetCredentialException exception, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.exception = exception;
   }

   @Override
   public final void run() {
      int target;
      CredentialProviderBeginSignInController controller;
      GetCredentialException exception;
      // For example kind 7 takes the default branch, so target becomes 2 and the last call runs.
      switch (this.kind) {
         case 0: {
            controller = this.controller;
            exception = this.exception;
            target = 0;
            break;
         }
         case 1: {
            controller = this.controller;
            exception = this.exception;
            target = 1;
            break;
         }
         default: {
            controller = this.controller;
            exception = this.exception;
            target = 2;
         }
      }

      switch (target) {
         case 0: {
            CredentialProviderBeginSignInController.$r8$lambda$hxvlTH6p_6Q13m2wUQfJXWRStzQ(controller, exception);
            break;
         }
         case 1: {
            CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk(controller, exception);
            break;
         }
         default: {
            CredentialProviderBeginSignInController.$r8$lambda$FSqmH0toWBBnlIPbA1fgpx8SLdQ(controller, exception);
         }
      }
   }
}
