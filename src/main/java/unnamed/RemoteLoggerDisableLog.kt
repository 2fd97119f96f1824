/*
 * Supplies the constant log message reported when remote logging is disabled.
 */
package unnamed

public object RemoteLoggerDisableLog : () -> String {
    override fun invoke(): String {
        return "Core__RemoteLogManager disableLogger() : disabling remote logging"
    }
}
