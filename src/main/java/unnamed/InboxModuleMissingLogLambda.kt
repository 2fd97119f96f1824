/*
 * Supplies a fixed log message saying the inbox UI module was not found.
 */
package unnamed

object InboxModuleMissingLogLambda : Function0<String> {
    override fun invoke(): String =
        "Core_InboxUIManager loadHandler() : InboxUI module not found"
}
