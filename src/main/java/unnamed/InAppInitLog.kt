/*
 * Supplies a fixed module-initialisation log message as a lambda, so the text is produced only
 * when invoked.
 */
package unnamed

class InAppInitLog : () -> String {
    override fun invoke(): String {
        return "InApp_8.7.1_InAppModuleManager initialiseModule() : Initialising InApp module"
    }

    companion object {
        @JvmField
        val INSTANCE = InAppInitLog()
    }
}
