/*
 * Zero-argument callback that passes the stored callback and the shared result reference to one of
 * two helpers on CredentialProviderController's companion. Kind 0 picks the first helper, and any
 * other kind picks the second.
 */
package unnamed

import androidx.credentials.playservices.controllers.CredentialProviderController
import kotlin.jvm.internal.Ref

class CompletionCallback2(private val callback: (Any?) -> Any?, private val resultRef: Ref.ObjectRef<Any?>, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                CredentialProviderController.Companion.`$r8$lambda$gJXSR3NACyPlTRlP79kwjKj4Ji4`(callback, resultRef)
            }
            else -> {
                CredentialProviderController.Companion.`$r8$lambda$frtSp_QNAEdzTZHBCRu3VcqA_Pg`(callback, resultRef)
            }
        }
    }
}
