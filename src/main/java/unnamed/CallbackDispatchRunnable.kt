/*
 * Forwards a credential-manager callback and a shared result reference to a static helper on one
 * of four controllers. The controller is chosen by a fixed case index set at construction.
 */
package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController

import kotlin.jvm.internal.Ref

class CallbackDispatchRunnable(
    val callback: CredentialManagerCallback<*, *>,
    val resultRef: Ref.ObjectRef<*>,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        // Index 0 picks the create-restore controller, 1 the get-restore controller and 2 the Play
        // Services implementation. Any other value, negatives included, picks the signal-state
        // controller.
        when (caseIndex) {
            0 -> CredentialProviderCreateRestoreCredentialController.`$r8$lambda$eUq3UCbIYQWF59tCZiY4H25mYZU`(callback, resultRef)
            1 -> CredentialProviderGetRestoreCredentialController.`$r8$lambda$vw_ntyNwI101GixVLVll1_GMkj4`(callback, resultRef)
            2 -> CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(callback, resultRef)
            else -> SignalCredentialStateController.`$r8$lambda$a1iprMjAVocEOB93f2u_yyTumBs`(callback, resultRef)
        }
    }
}
