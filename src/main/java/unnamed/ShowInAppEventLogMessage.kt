/*
 * Supplies a constant log message string on demand.
 */
package unnamed

object ShowInAppEventLogMessage : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.7.1_TestInAppEventHelper trackShowInAppCalledEvent(): "
    }
}
