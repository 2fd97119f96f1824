/*
 * A stateless supplier of one fixed log line, built only when invoked.
 */
package unnamed

object NetworkTypeLogMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_Utils addRequiredNetworkTypeToJob() : Setting required network type on API level 34 or above."
    }
}
