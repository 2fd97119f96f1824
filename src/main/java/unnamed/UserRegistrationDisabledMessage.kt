/*
 * Supplies a fixed log line reporting that the registration check was skipped because registration
 * is disabled.
 */
package unnamed

object UserRegistrationDisabledMessage : () -> String {

    override fun invoke(): String =
        "Core_Utils isUserRegistered(): User registration is not enabled, the check is not required."

}
