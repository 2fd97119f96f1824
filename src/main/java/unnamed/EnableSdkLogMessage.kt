/*
 * Supplies the constant log message prefix for the SDK enable step.
 */
package unnamed

public object EnableSdkLogMessage : () -> String {
    override fun invoke(): String {
        return "Core_MoESdkStateHelper enableSdk() : "
    }
}
