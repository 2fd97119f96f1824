/*
 * Supplies a tagged log message for the app going to the background.
 */
package unnamed

import com.moengage.firebase.internal.TokenRegistrationHandler

public object OnAppBackgroundLogMessage : () -> String {
    override fun invoke(): String = "${TokenRegistrationHandler.tag} onAppBackground() : "
}
