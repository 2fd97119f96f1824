/*
 * Produces a log message, prefixed with the handler's tag, saying that token registration will be
 * attempted.
 */
package unnamed

import com.moengage.firebase.internal.TokenRegistrationHandler

private object TokenRegistrationMessage: () -> String {
    override fun invoke(): String = "${TokenRegistrationHandler.tag} run() : Will attempt to register for token"
}
