/*
 * Carries an executor, a callback, a shared result reference and an id, and on invoke forwards all
 * three values to one helper chosen by id. Id 0 goes to the create-restore-credential controller,
 * id 1 to the get-restore-credential controller, and any other id to the Play Services
 * implementation. The chosen helper's return value is passed back unchanged.
 */
package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class CredentialCallbackLambda(
  val executor: Executor,
  val callback: CredentialManagerCallback<*, *>,
  val result: Ref.ObjectRef<*>,
  val id: Int,
) : Function0<Any?> {
  public override fun invoke(): Any? {
    when (id) {
      0 -> {
        return CredentialProviderCreateRestoreCredentialController.`$r8$lambda$m3eMPmtTcPuEZFWq6z54Iqoh7qc`(
          executor,
          callback,
          result
        )
      }
      1 -> {
        return CredentialProviderGetRestoreCredentialController.`$r8$lambda$Qr2yod4HQKAhMYR2yqtwdQMONlk`(
          executor,
          callback,
          result
        )
      }
      else -> {
        return CredentialProviderPlayServicesImpl.`$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA`(
          executor,
          callback,
          result
        )
      }
    }
  }
}
