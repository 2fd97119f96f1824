/*
 * Supplies the fixed log prefix for the main-thread check.
 */
package unnamed

object MainThreadLogMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_Utils isMainThread() : "
    }
}
