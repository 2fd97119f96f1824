/*
 * Builds the onAppBackground log prefix from TokenRegistrationHandler's tag on each call.
 */
package unnamed

import com.moengage.firebase.internal.TokenRegistrationHandler

object AppBackgroundLogMessage : Function0<String> {
    override fun invoke(): String = "${TokenRegistrationHandler.tag} onAppBackground() : "
}
