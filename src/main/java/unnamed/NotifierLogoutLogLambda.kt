/*
 * Supplies a fixed log-message prefix for the notifier's logout start.
 */
package unnamed

object NotifierLogoutLogLambda : () -> String{

    override fun invoke(): String = "Core_Notifier onLogoutStarted() : "
}
