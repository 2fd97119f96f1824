/*
 * Supplies a constant log prefix for the utilities' hasPermission check.
 */
package unnamed

object HasPermissionLogMessage : () -> String {
    override fun invoke(): String {
        return "Core_Utils hasPermission() : "
    }
}
