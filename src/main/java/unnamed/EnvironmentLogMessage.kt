/*
 * Builds, on demand, the log line for one step of the environment handler's cache-clearing and
 * environment-switch flow, chosen by kind.
 */
package unnamed

import com.moengage.core.internal.initialisation.EnvironmentHandler

class EnvironmentLogMessage(
    private val handler: EnvironmentHandler,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Kinds 1 to 4 follow the switch steps in order: none saved, unchanged, switched, then
        // cleared. Any other kind, negative included, gives the bare setupEnvironment prefix.
        return when (kind) {
            0 -> "${handler.tag} clearCachedData() : "
            1 -> "${handler.tag} setupEnvironment() : No environment saved, will not switch"
            2 -> "${handler.tag} setupEnvironment() : environment has not switched."
            3 -> "${handler.tag} setupEnvironment() : Environment switched, clearing data."
            4 -> "${handler.tag} setupEnvironment() : data cleared."
            else -> "${handler.tag} setupEnvironment() : "
        }
    }
}
